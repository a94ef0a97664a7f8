/*
 * Handles a tap on a track row of VideoPlayerAdapter, whose handler, runnable, player, dialog,
 * seek bar and lists it changes directly. It stops the progress updates, releases the previous
 * player, loads the chosen uri into a new MediaPlayer prepared synchronously, then starts playback
 * and updates and shows the dialog. When the source can't be prepared, nothing is shown and the
 * owner is left without a player.
 */
package prineria;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.teltelin.maker.R;

/**
 * Makes the tapped track the dialog's track, plays it with a new MediaPlayer and shows the dialog,
 * whose seek bar and labels ProgressUpdater then moves.
 */
class VideoItemClickListener implements View.OnClickListener {
    final VideoPlayerAdapter owner;
    final int position;

    VideoItemClickListener(VideoPlayerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Progress updates stop before the old player is released, so the runnable won't read a
        // released player.
        this.owner.handler.removeCallbacks(this.owner.progressRunnable);
        if (this.owner.mediaPlayer != null) {
            this.owner.mediaPlayer.release();
        }
        // The owner's position is set before the load, so it points at the new track even when
        // loading fails.
        this.owner.position = this.position;
        ((TextView) this.owner.dialog.findViewById(R.id.txt_title)).setText(this.owner.titles.get(this.position));
        this.owner.mediaPlayer = new MediaPlayer();
        try {
            this.owner.mediaPlayer.setDataSource(this.owner.uris.get(this.position));
            // prepare blocks the UI thread until the source is ready.
            this.owner.mediaPlayer.prepare();
        } catch (Exception e) {
            Log.e("VideoPlayerAdapter", "can't play " + this.owner.uris.get(this.position), e);
            this.owner.mediaPlayer.release();
            // Leaving null instead of a released player lets other code tell that nothing is
            // loaded.
            this.owner.mediaPlayer = null;
            return;
        }
        // getDuration is in milliseconds, so the seek bar's range is the track's length in
        // milliseconds.
        this.owner.seekBar.setMax(this.owner.mediaPlayer.getDuration());
        this.owner.mediaPlayer.start();
        this.owner.playState = 2;
        this.owner.dialog.findViewById(R.id.play_pause).setBackgroundResource(R.drawable.pause_ic);
        // The progress updates start again only after playback has begun with the new player.
        this.owner.handler.post(this.owner.progressRunnable);
        this.owner.dialog.show();
    }
}
