package com.teltelin.maker.Activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Cancel in the text panel: leaves the text editor, as back does.
 */
class EditBackListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditBackListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        // A made-up back key-down goes through onKeyDown, so cancel and the back key share one
        // path.
        this.editActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
