/*
 * A click listener holding only its editor, which passes each tap straight to toggleCenterAlign.
 */
package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Cycles the text's alignment.
 */
class EditAlignListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditAlignListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.toggleCenterAlign();
    }
}
