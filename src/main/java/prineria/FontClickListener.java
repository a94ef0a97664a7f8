/*
 * Holds a font path and, when tapped, passes the tapped view and that path to the list's callback.
 */
package prineria;

import android.view.View;

/**
 * Hands the tapped font's path to the list's callback.
 */
class FontClickListener implements View.OnClickListener {
    final ItemSelectList adapter;
    final String font;

    FontClickListener(ItemSelectList adapter, String font) {
        this.adapter = adapter;
        this.font = font;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at tap time; while none is set the tap is ignored.
        if (this.adapter.callback != null) {
            this.adapter.callback.onItemSelect(v, this.font);
        }
    }
}
