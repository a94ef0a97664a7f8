/*
 * Tests the home, search and main screens, with the base URL set to a temporary folder. Setup
 * writes a two-entry templates.json but only love.zip, so the "party" template has no zip. Static
 * state on BaseActivity and AdManager is reset before each test because it would otherwise carry
 * over between tests in the same JVM. Loading happens asynchronously, so waitFor sleeps for real
 * time and idles the main looper until a condition holds.
 */
package com.teltelin.maker.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.maker.Custom.AdManager;
import com.teltelin.maker.R;
import com.teltelin.maker.TabsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import base.BaseActivity;
import core.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Each plain %s consumes the next argument (id, name, title), and %2$s reuses the name.
        // For "love" this gives love.zip, love.mp4 and love.png.
        String template = "{\"id\":\"%s\",\"name\":\"%s\",\"title\":\"%s\",\"zip_url\":\"%2$s.zip\",\"video_url\":\"%2$s.mp4\","
                + "\"thumb_url\":\"%2$s.png\",\"length\":\"6\",\"image_count\":2,\"width\":320,\"height\":240}";
        Files.writeString(new File(server.getRoot(), "templates.json").toPath(),
                "[" + String.format(template, "1", "love", "Love Story") + "," + String.format(template, "2", "party", "Birthday Party") + "]");
        // love.zip holds a single system_log.json, and that file must appear once the zip has been
        // extracted.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(server.getRoot(), "love.zip")))) {
            zip.putNextEntry(new ZipEntry("system_log.json"));
            zip.write("{}".getBytes());
        }
        // The trailing slash lets file names such as templates.json be appended directly to the
        // base URL.
        BaseActivity.baseUrl = server.getRoot() + "/";
        AdManager.adRequestCount = 0;
        BaseActivity.currentProject = null;
        // Registers the select_audio raw resource with ShadowMediaPlayer so it can be prepared:
        // 100 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.parse(
                "android.resource://com.teltelin.maker/" + R.raw.select_audio)), new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Runs up to 500 rounds of a real 10 ms sleep, about 5 seconds in all. Each round idles the
     * main looper so callbacks posted from background threads can run. Fails if the condition
     * never holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        fail();
    }

    private CategoryActivity openHome() throws Exception {
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.template_grid);
        // Two laid-out children means both templates have loaded.
        waitFor(() -> grid.getChildCount() == 2);
        return home;
    }

    private static String titleAt(RecyclerView list, int position) {
        // getChildAt indexes laid-out children rather than adapter positions, which matches here
        // because every item is on screen.
        return ((TextView) list.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void homeListsTemplatesAndEveryTapOpensOne() throws Exception {
        CategoryActivity home = openHome();
        RecyclerView grid = home.findViewById(R.id.template_grid);
        assertEquals("Love Story", titleAt(grid, 0));
        assertEquals("Birthday Party", titleAt(grid, 1));
        // Three taps in a row each have to open the video screen. Each tap also sets
        // currentProject to "love" and leaves the extracted log in a folder named love.zip under
        // the data directory.
        for (int tap = 1; tap <= 3; tap++) {
            grid.getChildAt(0).performClick();
            // A one-element array lets the waitFor lambda hand the started intent back out,
            // because lambdas can only capture effectively final locals.
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
            assertEquals(VideoCreatingActivity.class.getName(), started[0].getComponent().getClassName());
            assertEquals("love", BaseActivity.currentProject.getName());
            assertTrue(new File(FileUtils.getDataDirPath(home) + "love.zip/system_log.json").isFile());
        }
        // the third tap went through the failed interstitial, which resets the count
        assertEquals(0, AdManager.adRequestCount);
    }

    @Test
    public void missingZipShowsMessage() throws Exception {
        CategoryActivity home = openHome();
        ((RecyclerView) home.findViewById(R.id.template_grid)).getChildAt(1).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchFiltersByTitleAndClearListsAll() throws Exception {
        CategoryActivity home = openHome();
        home.findViewById(R.id.home_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = search.findViewById(R.id.search_list);
        ((EditText) search.findViewById(R.id.search_field)).setText("STORY");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("Love Story", titleAt(list, 0));
        search.findViewById(R.id.search_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void mainEntriesStartTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: clicking entries[i] must start screens[i].
        int[] entries = {R.id.photoSlideShow, R.id.videoEditor, R.id.photoEditor};
        Class<?>[] screens = {CategoryActivity.class, MyCreationActivity.class, TabsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void refusedStoragePermissionsOfferTheAppSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Whatever setup started is discarded so that, later, the next started activity is the
        // settings intent.
        shadowOf(main).clearNextStartedActivities();
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // With both permissions granted, no dialog appears. Denying both brings up the "Need
        // Permissions" dialog.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        // The positive button must open this app's details screen in system settings, with a
        // package: URI.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }
}
