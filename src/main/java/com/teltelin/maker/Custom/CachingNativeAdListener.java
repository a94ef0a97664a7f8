/*
 * Stores each native ad delivered by the loader from AdManager.loadInterstitialAd into
 * AdManager.cachedNativeAd, replacing the previous one.
 */
package com.teltelin.maker.Custom;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class CachingNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        AdManager.cachedNativeAd = nativeAd;
    }
}
