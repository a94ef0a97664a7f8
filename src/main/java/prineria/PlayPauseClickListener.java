package prineria;

import android.view.View;

import com.teltelin.maker.R;

/**
 * Toggles playback in the player dialog using the parity of the owner's playState counter. An even
 * count pauses and shows the play icon, an odd count starts and shows the pause icon, and every
 * click increments the counter.
 */
class PlayPauseClickListener implements View.OnClickListener{
    final VideoPlayerAdapter owner;

    PlayPauseClickListener(VideoPlayerAdapter owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        // The adapter starts playState at 2, so the first click takes this pause branch; the
        // second click, with 3, starts playback.
        if (this.owner.playState % 2 == 0) {
            this.owner.dialog.findViewById(R.id.play_pause).setBackgroundResource(R.drawable.play_ic);
            if (this.owner.mediaPlayer != null && this.owner.mediaPlayer.isPlaying()) {
                this.owner.mediaPlayer.pause();
            }
        } else {
            this.owner.dialog.findViewById(R.id.play_pause).setBackgroundResource(R.drawable.pause_ic);
            if (this.owner.mediaPlayer != null) {
                this.owner.mediaPlayer.start();
            }
        }
        this.owner.playState++;
    }
}
