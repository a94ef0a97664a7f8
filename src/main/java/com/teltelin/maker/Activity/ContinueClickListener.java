package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Starts making the video from the filled slots.
 */
class ContinueClickListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    ContinueClickListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    /**
     * The tapped view is ignored; this only hands over to startVideoCreation.
     */
    @Override
    public void onClick(View v) {
        this.activity.startVideoCreation();
    }
}
