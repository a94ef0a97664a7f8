package com.teltelin.maker.Activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records where the blur overlay is touched and starts the overlay task there.
 */
class EditOverlayTouchListener implements View.OnTouchListener {
    final EditActivity editActivity;

    EditOverlayTouchListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast drops the fraction. The coordinates are relative to the touched view.
        this.editActivity.touchX = (int) event.getX();
        this.editActivity.touchY = (int) event.getY();
        // Every touch event, moves included, starts an overlay task.
        this.editActivity.startOverlayTask();
        // Returning true keeps the gesture here, so the later moves and the up event arrive too.
        return true;
    }
}
