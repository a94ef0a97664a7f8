package prineria;

import android.view.View;

/**
 * Stop button handler for the player dialog that pauses playback, resets the play/pause counter
 * and closes the dialog.
 */
class StopClickListener implements View.OnClickListener{

    final VideoPlayerAdapter owner;

    StopClickListener(VideoPlayerAdapter owner)
    {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {

        if (this.owner.mediaPlayer != null && this.owner.mediaPlayer.isPlaying()) {
            this.owner.mediaPlayer.pause();
        }
        // 2 is the adapter's initial even value, so the play/pause button behaves as it did when
        // the dialog was first built.
        this.owner.playState = 2;
        // cancel() dismisses the dialog even though it is not cancelable by the user, which also
        // invokes the dismiss listener.
        this.owner.dialog.cancel();
    }
}
