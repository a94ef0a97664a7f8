/*
 * A click listener that marks mode 1 in the mode icons and then has the editor load its effect
 * thumbnails.
 */
package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Mode 1: the effect thumbnails.
 */
class EditTopSizeListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditTopSizeListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.updateModeIcons(1);
        this.editActivity.loadEffectThumbs();
    }
}
