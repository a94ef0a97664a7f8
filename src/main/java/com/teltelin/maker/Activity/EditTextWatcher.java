/*
 * A text watcher that mirrors the editor's input into its overlay text view; only onTextChanged
 * does anything.
 */
package com.teltelin.maker.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed text on the overlay as it is typed.
 */
class EditTextWatcher implements TextWatcher {
    final EditActivity editActivity;

    EditTextWatcher(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole text is copied on every change, so the overlay matches the field even after
        // edits in the middle of it.
        this.editActivity.overlayText.setText(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
