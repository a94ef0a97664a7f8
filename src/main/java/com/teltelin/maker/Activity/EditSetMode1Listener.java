package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Selects edit mode 1 and restores that mode's remembered seek value before applying the current
 * edit.
 */
class EditSetMode1Listener implements View.OnClickListener {
    final EditActivity editActivity;

    EditSetMode1Listener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        // Set the mode first so the seek value and apply act on mode 1.
        this.editActivity.activeSubMode = 1;
        // brightnessLevel is the value remembered for mode 1.
        this.editActivity.updateSeekLabel(this.editActivity.brightnessLevel);
        // The title follows the mode set above.
        this.editActivity.updateTitle();
    }
}
