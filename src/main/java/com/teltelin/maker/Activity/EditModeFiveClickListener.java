package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Mode 5: the blur overlay (editState 2); a touch on it keeps that spot sharp and blurs the rest.
 */
class EditModeFiveClickListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditModeFiveClickListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.updateModeIcons(5);
        this.editActivity.editState = 2;
        // The overlay takes the place of the thumbnail list.
        this.editActivity.thumbnailList.setVisibility(View.GONE);
        this.editActivity.lowerPanel.setVisibility(View.VISIBLE);
        this.editActivity.overlayView.setVisibility(View.VISIBLE);
        this.editActivity.saveMenuItem.setIcon(this.editActivity.confirmIcon);
        // Other controls stop taking taps while the overlay is up, and the save item shows the
        // confirm icon.
        this.editActivity.setControlsClickable(false);
    }
}
