/*
 * Holds only its editor and acts on that editor's textInput field.
 */
package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Empties the text being typed.
 */
class EditClearTextListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditClearTextListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        // setText with an empty string notifies the field's text watchers just as a typed change
        // would.
        this.editActivity.textInput.setText("");
    }
}
