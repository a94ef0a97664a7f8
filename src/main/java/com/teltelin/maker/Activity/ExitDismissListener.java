package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Stays on the template: closes the dialog and lets the preview play on if it was playing.
 */
class ExitDismissListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    ExitDismissListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.exitDialog.dismiss();
        // Resumes only when playing is set, so a paused preview stays paused.
        if (this.activity.playing) {
            this.activity.player.setPlayWhenReady(true);
        }
    }
}
