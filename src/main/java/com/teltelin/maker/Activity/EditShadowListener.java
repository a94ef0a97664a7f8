/*
 * A click listener with no state of its own; each tap calls the editor's toggleShadow.
 */
package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Turns the text's shadow on or off.
 */
class EditShadowListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditShadowListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.toggleShadow();
    }
}
