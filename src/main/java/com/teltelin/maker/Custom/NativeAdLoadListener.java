package com.teltelin.maker.Custom;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Load listener of the native ads that loadNativeAd shows; a failure is only logged and the
 * layout stays as it is.
 */
final class NativeAdLoadListener extends AdListener {

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Only the numeric code is logged; no retry follows.
        Log.i("onAdFailedToLoad", "" + errorCode);
    }
}
