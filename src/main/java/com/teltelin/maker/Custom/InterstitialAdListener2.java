/*
 * Receives the ad events of the loader built in AdManager.loadInterstitialAd. Only load, open and
 * failure update shared state, and the remaining callbacks just defer to AdListener.
 */
package com.teltelin.maker.Custom;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps AdManager.interstitialLoaded in step with load results: set true when loaded, cleared
 * when opened and on failure.
 */
final class InterstitialAdListener2 extends AdListener {

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The numeric error code is logged under the tag onAdFailedToLoad, and nothing else is
        // retried here.
        Log.i("onAdFailedToLoad", "" + errorCode);
        AdManager.interstitialLoaded = false;
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // After opening, the flag stays false until a later onAdLoaded.
        AdManager.interstitialLoaded = false;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdManager.interstitialLoaded = true;
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
}
