package prineria;

import android.content.Intent;
import android.view.View;

import com.teltelin.maker.Activity.VideoCreatingActivity;

/**
 * Handler in the player dialog that returns the chosen video to the calling activity and closes
 * this one.
 */
class VideoCreateClickListener implements View.OnClickListener{
    final VideoPlayerAdapter owner;

    VideoCreateClickListener(VideoPlayerAdapter owner)
    {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.activity, VideoCreatingActivity.class);
        // The extras carry the full URI list, the selected position, the current time text and
        // that entry's title; StartTime is the formatted mm:ss or hh:mm:ss string, not
        // milliseconds.
        intent.putStringArrayListExtra("VideoUri", this.owner.uris);
        intent.putExtra("VideoPosition", this.owner.position);
        intent.putExtra("StartTime", this.owner.currentTime);
        intent.putExtra("AudioTitle", this.owner.titles.get(this.owner.position));
        // The result must be set before finish() so the caller receives result code 30 with these
        // extras.
        this.owner.activity.setResult(30, intent);
        if (this.owner.mediaPlayer != null && this.owner.mediaPlayer.isPlaying()) {
            // Pausing first keeps audio from continuing after the activity finishes.
            this.owner.mediaPlayer.pause();
        }
        this.owner.activity.finish();
    }
}
