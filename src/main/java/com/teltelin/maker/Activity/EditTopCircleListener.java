/*
 * Switches the editor into its adjustment state in one tap, changing only shared editor fields and
 * views.
 */
package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Mode 6: the seven adjustments (editState 3), starting on the first with its level on the seek bar.
 */
class EditTopCircleListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditTopCircleListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.updateModeIcons(6);
        this.editActivity.editState = 3;
        // Sub-mode 1 is paired with brightnessLevel on the seek label below, the same pairing
        // EditSetMode1Listener uses.
        this.editActivity.activeSubMode = 1;
        // The main toolbar and the thumbnails are hidden, while the sub-toolbar and the tick layer
        // are shown.
        this.editActivity.mainToolbarLayout.setVisibility(View.GONE);
        this.editActivity.thumbnailList.setVisibility(View.GONE);
        this.editActivity.subToolbarLayout.setVisibility(View.VISIBLE);
        this.editActivity.tickLayer.setVisibility(View.VISIBLE);
        this.editActivity.updateSeekLabel(this.editActivity.brightnessLevel);
        this.editActivity.updateTitle();
        this.editActivity.saveMenuItem.setIcon(this.editActivity.confirmIcon);
        this.editActivity.setControlsClickable(false);
    }
}
