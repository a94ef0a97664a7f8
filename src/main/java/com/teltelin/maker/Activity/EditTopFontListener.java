/*
 * A click listener that marks mode 2 in the icons and then loads the frame thumbnails into the
 * editor.
 */
package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Mode 2: the frame thumbnails.
 */
class EditTopFontListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditTopFontListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.updateModeIcons(2);
        this.editActivity.loadFrameThumbs();
    }
}
