/*
 * Second step in the ad-config chain. It stores the value read as the interstitial unit id, then
 * builds an interstitial ad held in the static SplashActivity.appOpenAd and starts loading it.
 * After that it reads admob_native1 with AdConfigValueListener. It has no database or activity of
 * its own and reaches both through the AdLoaderHost behind its parent listener.
 */
package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltelin.maker.Custom.AdManager;

class NativeAdConfigListener implements ValueEventListener {
    final InterstitialConfigListener owner;

    NativeAdConfigListener(InterstitialConfigListener parent) {
        this.owner = parent;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdManager.interstitialAdUnitId = dataSnapshot.getValue(String.class);
        // Uses the application context so the ad does not hold the splash activity; reached
        // through owner, owner.
        SplashActivity.appOpenAd = new InterstitialAd(this.owner.owner.splashActivity.getApplicationContext());
        // The ad unit id has to be set before loadAd is called.
        SplashActivity.appOpenAd.setAdUnitId(AdManager.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once and the ad loads in the background, so the next read below starts
        // without waiting for it.
        SplashActivity.appOpenAd.loadAd(adRequest);
        // Next, read the native ad unit id
        this.owner.owner.database.child("admob_native1").addListenerForSingleValueEvent(new AdConfigValueListener(this));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Toast.makeText(this.owner.owner.splashActivity, "Something went wrong please try again.!", Toast.LENGTH_SHORT).show();
    }
}
