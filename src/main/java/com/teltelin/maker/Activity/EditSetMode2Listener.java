package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Selects edit mode 2 and restores that mode's remembered seek value before applying the current
 * edit.
 */
class EditSetMode2Listener implements View.OnClickListener {
    final EditActivity editActivity;

    EditSetMode2Listener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        // Set the mode first so the seek value and apply act on mode 2.
        this.editActivity.activeSubMode = 2;
        // contrastLevel is the value remembered for mode 2.
        this.editActivity.updateSeekLabel(this.editActivity.contrastLevel);
        // The title follows the mode set above.
        this.editActivity.updateTitle();
    }
}
