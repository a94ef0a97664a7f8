/*
 * Holds ad settings and the most recently loaded native ads in static fields, and wires AdLoader
 * to listener classes in this package. loadInterstitialAd requests a native ad under adUnitId, and
 * CachingNativeAdListener stores the result for getCachedNativeAd while InterstitialAdListener2
 * tracks interstitialLoaded. loadNativeAd requests under the same id. Its NativeAdDisplayListener
 * writes pendingNativeAd and calls showNativeAd, which inflates native_ad_view, fills it with
 * populateNativeAdView and swaps it into the given container. All state is static, so every caller
 * in the process shares it.
 */
package com.teltelin.maker.Custom;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.teltelin.maker.R;

public class AdManager {
    public static String bannerAdUnitId = "";
    /**
     * Written by CachingNativeAdListener on each successful load started by loadInterstitialAd,
     * and null until the first one arrives.
     */
    static UnifiedNativeAd cachedNativeAd;
    public static int adDisplayCount = 0;
    public static int adRequestCount = 0;
    /**
     * Flags and intervals are kept as text, defaulting to "false" and "0", so readers compare or
     * parse strings rather than booleans and ints.
     */
    public static String interstitialAdEnabled = "false";
    public static String interstitialAdInterval = "0";
    public static String nativeAdEnabled = "false";
    public static String nativeAdInterval = "0";
    public static String interstitialAdUnitId = "";
    public static String nativeAdUnitId = "";
    /**
     * The unit id passed to AdLoader.Builder by both loadInterstitialAd and loadNativeAd. It
     * starts empty, so it has to be assigned before either call.
     */
    public static String adUnitId = "";
    public static String appId = "";
    public static String rewardAdUnitId = "";
    /**
     * Set true by InterstitialAdListener2.onAdLoaded and cleared by its onAdOpened and
     * onAdFailedToLoad.
     */
    public static boolean interstitialLoaded = false;
    /**
     * Set by NativeAdDisplayListener just before it calls showNativeAd, which reads it.
     */
    static UnifiedNativeAd pendingNativeAd = null;

    /**
     * May return null if no load from loadInterstitialAd has completed yet.
     */
    public static UnifiedNativeAd getCachedNativeAd() {
        return cachedNativeAd;
    }

    /**
     * Each call builds a fresh loader. The ad reaches cachedNativeAd through
     * CachingNativeAdListener, and load status reaches interstitialLoaded through
     * InterstitialAdListener2.
     */
    public static void loadInterstitialAd(Activity activity) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        builder.forUnifiedNativeAd(new CachingNativeAdListener());
        builder.withAdListener(new InterstitialAdListener2());
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * The container is captured by NativeAdDisplayListener and filled when the ad arrives, not
     * during this call.
     */
    public static void loadNativeAd(Activity activity, LinearLayout linearLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        builder.forUnifiedNativeAd(new NativeAdDisplayListener(activity, linearLayout));
        builder.withAdListener(new NativeAdLoadListener());
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view by id, then fills it or hides it when the ad has no such asset.
     * The inflated layout must hold every id with the cast type used below (TextView, Button,
     * ImageView, RatingBar), or a cast or null error follows.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setMediaView(unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the view's space, so the layout does not shift; the icon goes GONE.
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Only the icon collapses with GONE, so its space is removed when absent.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called after all asset views are registered and filled, so the SDK binds the ad to the
        // completed view.
        unifiedNativeAdView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // Lifecycle callbacks are attached only when custom video controls are enabled for this
        // ad.
        if (videoController.isCustomControlsEnabled()) {
            videoController.setVideoLifecycleCallbacks(new VideoLifecycleListener());
        }
    }

    /**
     * Reads pendingNativeAd, so that field must be set first, as NativeAdDisplayListener does.
     */
    public static void showNativeAd(Activity activity, LinearLayout linearLayout) {
        // With a null parent, the root layout params in native_ad_view are dropped, and addView
        // below applies the LinearLayout defaults.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_view, null);
        unifiedNativeAdView.isHardwareAccelerated();
        linearLayout.setVisibility(View.VISIBLE);
        populateNativeAdView(pendingNativeAd, unifiedNativeAdView);
        // Clearing first means a later load replaces the shown ad instead of stacking a second
        // one.
        linearLayout.removeAllViews();
        linearLayout.addView(unifiedNativeAdView);
    }
}
