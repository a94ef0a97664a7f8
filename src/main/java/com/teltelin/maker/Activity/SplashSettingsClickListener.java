/*
 * Opens the system Settings screen for a result with request code 100, which comes back to
 * SplashActivity's onActivityResult under that code.
 */
package com.teltelin.maker.Activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class SplashSettingsClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;

    SplashSettingsClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(View v) {
        this.splashActivity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 100);
    }
}
