package prineria;

import android.widget.SeekBar;

/**
 * Seek bar listener for the player dialog that moves playback only when the user drags the bar.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayerAdapter owner;

    SeekBarListener(VideoPlayerAdapter owner)
    {
        this.owner=owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // ProgressUpdater's setProgress calls arrive with fromUser false, so those programmatic
        // updates never seek back into the player; a user drag requires mediaPlayer to be
        // non-null.
        if (fromUser) {
            this.owner.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
