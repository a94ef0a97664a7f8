/*
 * Launcher screen. With network, fetchBaseUrl starts a chain of one-shot Firebase reads at
 * base_url and schedules NextScreenRunnable on the main looper. The runnable calls
 * openNextWhenLoaded once a second until configLoaded is true, then compares the remote version
 * with the installed one. Without network, a dialog that cannot be cancelled offers retry and
 * settings instead.
 */
package com.teltelin.maker.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.teltelin.maker.Custom.AdManager;
import com.teltelin.maker.Custom.NetworkUtils;
import com.teltelin.maker.R;

/**
 * Launcher: reads the remote config (base_url, ad ids, app version) and then opens the update
 * prompt or the home screen; without network it offers retry and settings.
 */
public class SplashActivity extends AppCompatActivity {
    public static InterstitialAd appOpenAd;
    boolean configLoaded = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextScreenRunnable = new NextScreenRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (NetworkUtils.isNetworkConnected(this)) {
            fetchBaseUrl();
        } else {
            showNetworkDialog();
        }
    }

    private void showNetworkDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_network);
        // Not cancellable, so back or an outside tap cannot dismiss it; the user must use retry or
        // settings.
        dialog.setCancelable(false);
        TextView retry = dialog.findViewById(R.id.retry);
        retry.setOnClickListener(new SplashDialogClickListener(this, retry, dialog));
        dialog.findViewById(R.id.settings).setOnClickListener(new SplashSettingsClickListener(this));
        dialog.show();
    }

    /** Starts the config chain; the next screen opens once it has set configLoaded. */
    public void fetchBaseUrl() {
        DatabaseReference database = FirebaseDatabase.getInstance().getReference();
        database.child("base_url").addListenerForSingleValueEvent(new AdLoaderHost(this, database));
        // The first check runs one second after the reads start; openNextWhenLoaded keeps
        // rescheduling it until the config has arrived.
        handler.postDelayed(nextScreenRunnable, 1000);
    }

    void openNextWhenLoaded() {
        if (!configLoaded) {
            // Polling stops once the activity is destroyed, so the runnable does not keep firing
            // for a closed screen.
            if (!isDestroyed()) {
                handler.postDelayed(nextScreenRunnable, 1000);
            }
            return;
        }
        int versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package always exists, so this catch is not expected to run.
            throw new IllegalStateException(e);
        }
        // app_versionCode and newapp are kept in these two AdManager fields by the config chain.
        if (Integer.parseInt(AdManager.interstitialAdInterval) > versionCode) {
            // A remote version above the installed one opens the update prompt with the new app's
            // url. For example, remote 12 against installed 10 opens UpdateActivity, while 10 or
            // less opens the home screen. A value that is not an integer makes parseInt throw.
            startActivity(new Intent(this, UpdateActivity.class).putExtra("url", AdManager.nativeAdInterval));
        } else {
            startActivity(new Intent(this, CategoryActivity.class));
        }
        // The splash screen is finished either way, so back never returns to it.
        finish();
    }
}
