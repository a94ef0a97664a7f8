/*
 * Receives a native ad from the loader built in AdManager.loadNativeAd and shows it at once in the
 * layout captured at construction. pendingNativeAd is assigned first because showNativeAd reads
 * it.
 */
package com.teltelin.maker.Custom;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class NativeAdDisplayListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Activity activity;
    final LinearLayout layout;

    NativeAdDisplayListener(Activity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        AdManager.pendingNativeAd = nativeAd;
        AdManager.showNativeAd(this.activity, this.layout);
    }
}
