/*
 * Tests the splash start-up chain. Configuration is read from a JSON file whose path goes in the
 * "firebase.database" system property, which is cleared after each test. Each value read is stored
 * in a static field on BaseActivity or AdManager, and then the version code decides between the
 * update screen and home. Other tests cover the no-network dialog and a failed read.
 */
package com.teltelin.maker.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.teltelin.maker.Custom.AdManager;
import com.teltelin.maker.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import base.BaseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearDatabase() {
        System.clearProperty("firebase.database");
    }

    /** A database.json whose every node holds "v-" + its name, except the ones given. */
    private void database(String versionCode) throws Exception {
        JSONObject json = new JSONObject();
        // Each of these nodes holds "v-" plus its own name, so every assertion shows which node
        // fed which field.
        for (String node : new String[]{"base_url", "admob_banner1", "admob_intestial1", "admob_native1", "admob_adunit1", "admob_reward1", "fb_banner1", "native_ads", "newapp"}) {
            json.put(node, "v-" + node);
        }
        // interstitial_ads is set to "true", and app_versionCode is the value the chain compares
        // to decide whether the update screen opens.
        json.put("interstitial_ads", "true").put("app_versionCode", versionCode);
        File file = folder.newFile();
        Files.write(file.toPath(), json.toString().getBytes("UTF-8"));
        System.setProperty("firebase.database", file.getPath());
    }

    private static void idle() {
        // Three seconds of fake time let the chain's delayed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void chainStoresEveryValueAndOpensHome() throws Exception {
        database("1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertEquals("v-base_url", BaseActivity.baseUrl);
        assertEquals("v-admob_banner1", AdManager.bannerAdUnitId);
        assertEquals("v-admob_intestial1", AdManager.interstitialAdUnitId);
        assertEquals("v-admob_native1", AdManager.nativeAdUnitId);
        assertEquals("v-admob_adunit1", AdManager.adUnitId);
        assertEquals("v-admob_reward1", AdManager.rewardAdUnitId);
        // Fields do not always follow node names: fb_banner1 ends up in appId, app_versionCode in
        // interstitialAdInterval and newapp in nativeAdInterval.
        assertEquals("v-fb_banner1", AdManager.appId);
        assertEquals("v-native_ads", AdManager.nativeAdEnabled);
        assertEquals("true", AdManager.interstitialAdEnabled);
        assertEquals("1", AdManager.interstitialAdInterval);
        assertEquals("v-newapp", AdManager.nativeAdInterval);
        assertNotNull(SplashActivity.appOpenAd);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionOpensUpdate() throws Exception {
        // With a version code of "2" the chain opens the update screen instead of home and passes
        // the newapp value as its url.
        database("2");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v-newapp", next.getStringExtra("url"));

        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
        update.findViewById(R.id.positive).performClick();
        Intent view = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("v-newapp", view.getDataString());
        // The negative button skips the update: it opens home and finishes.
        update.findViewById(R.id.negative).performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertTrue(update.isFinishing());
    }

    @Test
    public void noNetworkShowsDialogAndRetryStartsTheChain() throws Exception {
        database("1");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved here so it can be restored later to let the retry
        // succeed.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.settings).performClick();
        // The settings button opens the general system settings screen.
        assertEquals("android.settings.SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());
        // Retrying while still offline keeps the dialog showing and starts nothing, even after
        // idling.
        dialog.findViewById(R.id.retry).performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Once the network is back, retry dismisses the dialog immediately. The chain then runs
        // during the idle and opens home.
        dialog.findViewById(R.id.retry).performClick();
        assertFalse(dialog.isShowing());
        idle();
        assertEquals(CategoryActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedReadShowsToast() {
        // The file at this path is never created, so the read fails: a toast is shown and no
        // screen is opened.
        System.setProperty("firebase.database", new File(folder.getRoot(), "missing.json").getPath());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertEquals("Something went wrong please try again.!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
