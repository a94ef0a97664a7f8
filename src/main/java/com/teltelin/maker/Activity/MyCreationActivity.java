/*
 * Lists the saved videos in the app's creation folder in a two-column staggered grid, showing an
 * empty layout when there are none. Selection state lives in selectedPaths and is toggled per item
 * while an action mode is active; updateSelectionUi pushes both path lists into the adapter and
 * redraws. The list loads on creation and again when a settingsRequestCode result returns OK. A
 * banner is picked as on the home screen: Facebook when AdManager.appId is set, else AdMob.
 */
package com.teltelin.maker.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ActionMode;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.teltelin.maker.Custom.AdManager;
import com.teltelin.maker.Custom.PaddingItemDecoration;
import com.teltelin.maker.Custom.RecyclerItemClickListener;
import com.teltelin.maker.R;

import prineria.VideoGridAdapter;
import common.AppUtils;
import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends BaseActivity {
    /**
     * Request code whose OK result makes onActivityResult reload the list.
     */
    public static int settingsRequestCode = 12;
    ActionMode actionMode;
    ActionMode.Callback actionModeCallback = new CreationActionModeCallback(this);
    Menu actionMenu;
    RelativeLayout emptyLayout;
    ImageView headerImage;
    /**
     * Its pending callbacks and messages are all dropped in onDestroy.
     */
    Handler handler = new Handler();
    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView adView;
    RecyclerView recyclerView;
    RelativeLayout selectionLayout;
    boolean selectionMode = false;
    /**
     * Paths chosen while selecting; updateSelectionUi hands this list to the adapter.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Paths of videos over 1024 bytes found on the last load, in listFiles order.
     */
    ArrayList<String> videoPaths = new ArrayList<>();
    VideoGridAdapter videoAdapter;

    private com.google.android.gms.ads.AdSize createAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
    }

    private void loadAdMobBanner() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();
        com.google.android.gms.ads.AdSize adSize = createAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }

    /**
     * Does nothing unless an action mode is active. A selected path is removed, any other is
     * added; for example with two selected, tapping a third sets the title to "3 Videos".
     */
    public void toggleSelection(int position) {
        if (this.actionMode != null) {
            this.selectionLayout.setVisibility(View.GONE);
            if (this.selectedPaths.contains(videoPaths.get(position))) {
                this.selectedPaths.remove(videoPaths.get(position));
            } else {
                this.selectedPaths.add(this.videoPaths.get(position));
            }
            if (this.selectedPaths.size() > 0) {
                this.actionMode.setTitle(this.selectedPaths.size() + " Videos");
            } else {
                this.actionMode.setTitle("0 Videos");
            }
            updateSelectionUi();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other results leave the list as it is.
        if (resultCode == RESULT_OK && requestCode == settingsRequestCode) {
            loadDownloadedVideos();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), CategoryActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.BLACK);
        }
        setContentView(R.layout.activity_my_creation);
        // MobileAds is initialised before any AdMob banner is built below, with
        // CreationAdsInitListener told when it completes.
        com.google.android.gms.ads.MobileAds.initialize(this, new CreationAdsInitListener(this));
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        if (!AdManager.appId.matches("")) {
            AdView adView = new AdView(this, AdManager.appId, AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();
        } else if (!AdManager.bannerAdUnitId.matches("")) {
            this.adView = new com.google.android.gms.ads.AdView(this);
            this.adView.setAdUnitId(AdManager.bannerAdUnitId);
            adContainer.addView(this.adView);
            loadAdMobBanner();
        }
        this.emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        this.selectionLayout = (RelativeLayout) findViewById(R.id.bottomBar);
        // Loading runs after emptyLayout is bound because loadDownloadedVideos toggles its
        // visibility.
        loadDownloadedVideos();
        this.headerImage = (ImageView) findViewById(R.id.backButton);
        this.headerImage.setOnClickListener(new CreationBackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending Runnable and message so none runs after the activity is destroyed.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Rebuilds videoPaths from disk on each call and creates a new adapter; selectedPaths is
     * carried over as it is.
     */
    void loadDownloadedVideos() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.videoPaths.clear();
        // getCreationPath creates the folder, so listFiles is not null.
        for (File file : new File(AppUtils.getCreationPath(this)).listFiles()) {
            // Only video files larger than 1 KB are listed, so empty or near-empty files are left
            // out.
            if (AppUtils.isVideoFile(file.getPath()) && file.length() > 1024) {
                this.videoPaths.add(file.getPath());
            }
        }
        // With no videos the grid is hidden and no new adapter is set.
        if (this.videoPaths.size() == 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        Log.e("fetchDownloadedVideo", this.videoPaths.size() + "");
        Log.e("fetchDownloadedVideoMUl", this.selectedPaths.size() + "");
        this.videoAdapter = new VideoGridAdapter(this, this.videoPaths, this.selectedPaths);
        // Decoration and click listener are added once, on the first load with videos.
        if (this.recyclerView.getItemDecorationCount() == 0) {
            this.recyclerView.addItemDecoration(new PaddingItemDecoration(this, 8));
            this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this.recyclerView, new CreationItemClickListener(this)));
        }
        this.recyclerView.setAdapter(this.videoAdapter);
    }

    /**
     * The bottom bar shows only when no action mode is active. The adapter's lists are reassigned
     * before notifyDataSetChanged so it redraws from the current state; videoAdapter must exist,
     * so this needs a prior load that found videos.
     */
    public void updateSelectionUi() {
        this.selectionLayout.setVisibility(this.actionMode == null ? View.VISIBLE : View.GONE);
        this.videoAdapter.selectedPaths = this.selectedPaths;
        this.videoAdapter.videoPaths = this.videoPaths;
        this.videoAdapter.notifyDataSetChanged();
    }
}
