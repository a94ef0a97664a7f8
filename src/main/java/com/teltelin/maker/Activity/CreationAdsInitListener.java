package com.teltelin.maker.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * MobileAds initialisation callback for MyCreationActivity; the banner is loaded in onCreate, so
 * nothing waits on it.
 */
class CreationAdsInitListener implements OnInitializationCompleteListener {
    final MyCreationActivity activity;

    CreationAdsInitListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
