/*
 * Retry button of the splash screen's dialog: each tap plays the pop animation on the given text
 * view, and only when a network is available does it call fetchBaseUrl and dismiss the dialog.
 */
package com.teltelin.maker.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.teltelin.maker.Custom.NetworkUtils;

class SplashDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final SplashActivity splashActivity;
    final TextView textView;

    SplashDialogClickListener(SplashActivity splashActivity, TextView textView, Dialog dialog) {
        this.splashActivity = splashActivity;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MainActivity.animationPopUp(this.textView);
        // Without a connection the dialog stays open so the user can tap again.
        if (NetworkUtils.isNetworkConnected(this.splashActivity)) {
            this.splashActivity.fetchBaseUrl();
            this.dialog.dismiss();
        }
    }
}
