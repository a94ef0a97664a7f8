package com.teltelin.maker.Activity;

import android.view.View;

/**
 * A tap on the preview plays it when paused and pauses it when playing.
 */
class PreviewClickListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    PreviewClickListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity decides between play and pause from its current player state.
        this.activity.togglePlayback();
    }
}
