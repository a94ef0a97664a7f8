/*
 * A click listener with no state of its own, holding only its editor.
 */
package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Mode 4: the text asset thumbnails.
 */
class EditModeFourClickListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditModeFourClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        // The icons are set to mode 4 first, and then loadTextAssets fills in the thumbnails.
        this.editActivity.updateModeIcons(4);
        this.editActivity.loadTextAssets();
    }
}
