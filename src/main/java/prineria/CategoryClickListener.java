package prineria;

import android.view.View;

import base.BaseActivity;

/**
 * Opens the project at the index captured at bind time from the adapter's current list; the
 * adapter's context must be a BaseActivity.
 */
class CategoryClickListener implements View.OnClickListener {

    final CategoryAdapter adapter;
    final int index;

    CategoryClickListener(CategoryAdapter adapter,int  index) {
        this.adapter=adapter;
        this.index=index;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) this.adapter.context).openProject(this.adapter.items.get(this.index), "");
    }
}
