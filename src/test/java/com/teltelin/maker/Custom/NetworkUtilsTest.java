/*
 * Robolectric tests of NetworkUtils.isNetworkConnected. They set the shadow ConnectivityManager's
 * per-type entries and active network, then expect online for a connected wifi network and offline
 * for no active network or for disconnected networks.
 */
package com.teltelin.maker.Custom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

  @Test public void connectedWifiCounts() {
    // The arguments are detailed state, network type, subtype 0, available = true and the coarse
    // state, so this info is both connected and of wifi type.
    NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    // Both the wifi entry and the active network are set, so the check can pass whichever of the
    // two the method reads.
    shadowOf(manager).setActiveNetworkInfo(wifi);
    assertTrue(NetworkUtils.isNetworkConnected(context));
  }

  @Test public void noActiveNetworkIsOffline() {
    // With no active network at all, the method must return false.
    shadowOf(manager).setActiveNetworkInfo(null);
    assertFalse(NetworkUtils.isNetworkConnected(context));
  }

  @Test public void disconnectedMobileAndWifiAreOffline() {
    NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
    shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, down);
    // One disconnected info, whose own type is mobile, is registered under both the mobile and
    // wifi types.
    shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, down);
    assertFalse(NetworkUtils.isNetworkConnected(context));
  }
}
