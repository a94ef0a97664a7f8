package prineria;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.teltelin.maker.Activity.CategoryActivity;
import com.teltelin.maker.Custom.AdManager;

import data.ProjectInfo;

/**
 * Listener for the adapter's interstitial ad that is tied to the project the user picked. It shows
 * the ad as soon as it loads, and both a load error and a dismissal reset the shared click counter
 * and open the project, so the user reaches the item either way.
 */
class InterstitialAdHandler implements InterstitialAdListener{

    final HomeAdsAdapter adapter;
    final ProjectInfo item;

    InterstitialAdHandler(HomeAdsAdapter adapter, ProjectInfo item) {
        this.adapter=adapter;
        this.item=item;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On failure the user goes on to the project without seeing an ad, and the 3/6/9 click
        // schedule restarts.
        AdManager.adRequestCount = 0;
        ((CategoryActivity) this.adapter.context).openProject(item,"");
        Log.e("ContentValues", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    public void onAdLoaded(Ad ad) {
        Log.d("ContentValues", "Interstitial ad is loaded and ready to be displayed!");
        // The ad is displayed immediately on load, so a slow load delays the project until the ad
        // is dismissed or fails.
        this.adapter.interstitialAd.show();
    }

    public void onAdClicked(Ad ad) {
        Log.d("ContentValues", "Interstitial ad clicked!");
    }

    public void onLoggingImpression(Ad ad) {
        Log.d("ContentValues", "Interstitial ad impression logged!");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("ContentValues", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The counter reset must happen here as well as in onError, otherwise clicks after the
        // ninth would never trigger another ad.
        AdManager.adRequestCount = 0;
        ((CategoryActivity) this.adapter.context).openProject(item,"");
        Log.e("ContentValues", "Interstitial ad dismissed.");
    }
}
