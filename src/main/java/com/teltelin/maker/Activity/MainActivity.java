/*
 * Home screen that asks for storage permissions, shows a banner ad and hands taps on its three
 * layouts to separate click listeners. The banner comes from the Facebook Audience Network SDK
 * when AdManager.appId is non-empty, otherwise from AdMob when bannerAdUnitId is non-empty,
 * otherwise none is shown. A denied permission result opens a dialog offering the app settings,
 * and Back leads to CategoryActivity.
 */
package com.teltelin.maker.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.teltelin.maker.Custom.AdManager;
import com.teltelin.maker.R;

import base.BaseActivity;

public class MainActivity extends BaseActivity {
    /**
     * Shared overshoot interpolator, so the pop animation passes scale 1.0 slightly before
     * settling.
     */
    public static Interpolator popInterpolator = new OvershootInterpolator();
    LinearLayout photoSlideShowLayout;
    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView adView;
    LinearLayout photoEditorLayout;
    LinearLayout videoEditorLayout;

    /**
     * Static helper also used by the splash dialog: snaps the view to 90% scale and animates it
     * back to full size over 40 ms; a null view is ignored.
     */
    public static void animationPopUp(View view) {
        if (view == null) {
            return;
        }
        view.setScaleY(0.9f);
        view.setScaleX(0.9f);
        view.animate().scaleY(1.0f).scaleX(1.0f).setDuration(40).setInterpolator(popInterpolator).start();
    }

    @SuppressLint({"Range"})
    private void requestStoragePermissions() {
        // The request is made only when both read and write are missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the one onRequestPermissionsResult handles itself.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * The adaptive banner size takes a width in dp, so pixels are divided by density; for example
     * 1080 px at density 3.0 gives 360 dp.
     */
    private com.google.android.gms.ads.AdSize createAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
    }

    /**
     * Needs this.adView already created with its unit id, as onCreate does before calling it.
     */
    private void loadAdMobBanner() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Marks one device hash as a test device so that device receives test ads.
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();
        com.google.android.gms.ads.AdSize adSize = createAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }

    /**
     * Offers to open app settings or cancel; what each button does lives in the two listener
     * classes.
     */
    final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new PermissionSettingsClickListener(this));
        builder.setNegativeButton("Cancel", new PermissionCancelClickListener(this));
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes go to the superclass unchanged.
        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // The first denied permission shows the dialog once and stops; an empty result array, as
        // on an interrupted request, shows nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Opens CategoryActivity and finishes this one before the default back handling runs.
        startActivity(new Intent(this, CategoryActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setNavigationBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.BLACK);
        }
        setContentView(R.layout.activity_main);
        // The permission request is made on every creation while both permissions are still
        // missing.
        requestStoragePermissions();
        this.photoSlideShowLayout = (LinearLayout) findViewById(R.id.photoSlideShow);
        this.videoEditorLayout = (LinearLayout) findViewById(R.id.videoEditor);
        this.photoEditorLayout = (LinearLayout) findViewById(R.id.photoEditor);
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // matches("") is true only for an empty string, so a non-empty appId wins and AdMob is
        // tried only when appId is empty.
        if (!AdManager.appId.matches("")) {
            AdView adView = new AdView(this, AdManager.appId, AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();
        } else if (!AdManager.bannerAdUnitId.matches("")) {
            // The AdMob view is kept in a field because loadAdMobBanner reads it.
            this.adView = new com.google.android.gms.ads.AdView(this);
            this.adView.setAdUnitId(AdManager.bannerAdUnitId);
            adContainer.addView(this.adView);
            loadAdMobBanner();
        }
        this.photoSlideShowLayout.setOnClickListener(new MainSlideShowClickListener(this));
        this.photoEditorLayout.setOnClickListener(new MainPhotoEditorClickListener(this));
        this.videoEditorLayout.setOnClickListener(new MainVideoEditorClickListener(this));
    }
}
