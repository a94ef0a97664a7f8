package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Done in the text panel: keeps the text, as the toolbar's save does.
 */
class EditCloseListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditCloseListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes the toolbar's save item, so done and save run the same code.
        this.editActivity.onOptionsItemSelected(this.editActivity.saveMenuItem);
    }
}
