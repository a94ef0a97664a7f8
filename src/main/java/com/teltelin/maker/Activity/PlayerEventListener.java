/*
 * Player listener for the preview in VideoCreatingActivity; it stops and hides the activity's
 * loading animation.
 */
package com.teltelin.maker.Activity;

import android.view.View;

import com.google.android.exoplayer2.Player;

/**
 * Hides the loading animation once the preview player is ready.
 */
class PlayerEventListener implements Player.EventListener {
    final VideoCreatingActivity activity;

    PlayerEventListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only STATE_READY is acted on. Buffering, idle and ended leave the animation as it is,
        // and nothing here shows it again.
        if (playbackState == Player.STATE_READY) {
            this.activity.loadingAnimation.cancelAnimation();
            this.activity.loadingAnimation.setVisibility(View.GONE);
        }
    }
}
