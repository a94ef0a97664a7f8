package prineria;

import android.media.MediaPlayer;
import android.view.View;

import com.teltelin.maker.Custom.AdManager;
import com.teltelin.maker.R;

import data.SoundItem;

 /**
  * Tap handler for a sound row that plays the adapter's click sound, counts the tap and hands the
  * item to the adapter's listener.
  */
 class SoundClickListener implements View.OnClickListener{
    final SoundAdapter adapter;
    final SoundItem item;

    SoundClickListener(SoundAdapter adapter,SoundItem item) {
        this.adapter=adapter;
        this.item=item;
    }

    @Override
    public void onClick(View v) {
        // A stopped MediaPlayer cannot restart without preparing, so a sound still playing is
        // released and the adapter's shared player is replaced.
        if (this.adapter.player.isPlaying()) {
            this.adapter.player.stop();
            this.adapter.player.release();
            this.adapter.player = MediaPlayer.create(this.adapter.context, R.raw.select_audio);
        }
        this.adapter.player.start();
        // This counts toward the ad display counter, not the adRequestCount used by the category
        // list.
        AdManager.adDisplayCount++;
        // The id must be numeric; otherwise Integer.parseInt throws before the listener is called.
        this.adapter.listener.onSoundSelected(Integer.parseInt(this.item.getId()), this.item.getImage(), this.item.getName());
    }
}
