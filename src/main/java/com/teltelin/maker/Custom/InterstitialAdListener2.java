package com.teltelin.maker.Custom;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps AdManager.interstitialLoaded in step with load results: set true by d, cleared by c and on
 * failure.
 */
final class InterstitialAdListener2 extends AdListener {

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Any failure clears the loaded flag so a stale ad is never reported as ready.
        Log.i("onAdFailedToLoad", "" + errorCode);
        AdManager.interstitialLoaded = false;
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
        super.c();
        AdManager.interstitialLoaded = false;
    }

    @Override
    public void d() {
        super.d();
        AdManager.interstitialLoaded = true;
    }

    @Override
    public void e() {
        super.e();
    }

    @Override
    public void n() {
        super.n();
    }
}
