/*
 * Ad listener tied to one HomeAdsAdapter and the ProjectInfo the user picked, so that closing the
 * ad can continue to that project.
 */
package prineria;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.teltelin.maker.Activity.CategoryActivity;
import com.teltelin.maker.Activity.SplashActivity;
import com.teltelin.maker.Custom.AdManager;

import data.ProjectInfo;

/**
 * Ad listener; the only actions are on failure and on close, which resets the count and opens the
 * item.
 */
class AdLoadCallback extends AdListener {
    final HomeAdsAdapter adapter;
    final ProjectInfo item;

    AdLoadCallback(HomeAdsAdapter adapter, ProjectInfo item) {
            this.adapter=adapter;
            this.item=item;
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
        Log.e("onAdLoaded: ", "Admopb ad ;load");
    }

    public void onAdFailedToLoad(int i) {
        // Requests a fresh ad on the shared static app-open ad held by SplashActivity.
        SplashActivity.appOpenAd.loadAd(new AdRequest.Builder().build());
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
        // Resetting the shared click counter restarts the 3/6/9 ad schedule counted in
        // CategoryItemClickListener; the next line requires the adapter's context to be a
        // CategoryActivity, otherwise the cast throws.
        AdManager.adRequestCount = 0;
        ((CategoryActivity) this.adapter.context).openProject(item, "");
        SplashActivity.appOpenAd.loadAd(new AdRequest.Builder().build());
    }
}
