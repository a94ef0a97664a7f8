package prineria;

import android.media.MediaPlayer;
import android.view.View;

import com.teltelin.maker.Activity.CategoryActivity;
import com.teltelin.maker.Custom.AdManager;
import com.teltelin.maker.R;

import data.ProjectInfo;

/**
 * Tap handler for a HomeAdsAdapter row that plays a selection sound and then either opens the
 * project or, on every third click up to the ninth, shows an interstitial ad first.
 */
class CategoryItemClickListener implements View.OnClickListener{
    final ProjectInfo item;
    final HomeAdsAdapter adapter;

    CategoryItemClickListener(HomeAdsAdapter adapter,ProjectInfo item) {
        this.adapter=adapter;
        this.item=item;
    }

    @Override
    public void onClick(View v) {


        // A stopped MediaPlayer cannot start again without preparing, so a sound still playing is
        // released and replaced by a freshly created one.
        if (this.adapter.mediaPlayer.isPlaying()) {
            this.adapter.mediaPlayer.stop();
            this.adapter.mediaPlayer.release();
            this.adapter.mediaPlayer = MediaPlayer.create(this.adapter.context, R.raw.select_audio);
        }
        this.adapter.mediaPlayer.start();
        // The counter is static and shared; clicks 1 and 2 open directly, click 3 shows the ad,
        // and so on up to 9. The ad handlers reset it to 0 when the ad closes or fails, so the
        // cycle starts over; a count above 9 just opens the project.
        AdManager.adRequestCount++;
        switch (AdManager.adRequestCount) {
            case 3:
            case 6:
            case 9:
                this.adapter.showInterstitial(this.item);
                break;
            default:
                ((CategoryActivity) this.adapter.context).openProject(this.item, "");
                return;
        }
    }
}
