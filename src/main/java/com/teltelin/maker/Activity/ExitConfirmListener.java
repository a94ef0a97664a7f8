package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Leaves the template: closes the dialog, releases the preview player and finishes.
 */
class ExitConfirmListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    ExitConfirmListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog does not outlive the finished activity.
        this.activity.exitDialog.dismiss();
        this.activity.releasePlayerAndFinish();
    }
}
