/*
 * Robolectric test of TabsActivity. It writes one video into the app's creation folder and one
 * JPEG into the hidden status images folder, then opens the activity. It checks both tab titles,
 * that clicking the video starts SaveVideoActivity with the video's path, and that the Status tab
 * pages over the one image.
 */
package com.teltelin.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.teltelin.maker.Activity.SaveVideoActivity;

import common.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class TabsActivityTest {

    @Test public void showsVideosAndSwipedStatusImages() throws Exception {
        File video = new File(AppUtils.getCreationPath(RuntimeEnvironment.getApplication()), "a.mp4");
        // setLength creates a file of 2048 zero bytes; no real video data is written.
        new RandomAccessFile(video, "rw").setLength(2048);
        File images = new File(Environment.getExternalStorageDirectory(), "Android/data/com.teltelin.maker/.images");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "s.jpg"))) {
            // A real 8×8 JPEG is written so that the status page can decode it into a drawable.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // visible() attaches the window so that the grid lays out its children, which
        // getChildAt(0) needs.
        TabsActivity activity = Robolectric.buildActivity(TabsActivity.class).setup().visible().get();
        ViewPager tabs = activity.findViewById(R.id.viewPager);
        assertEquals("Videos", tabs.getAdapter().getPageTitle(0));
        assertEquals("Status", tabs.getAdapter().getPageTitle(1));
        GridView grid = activity.findViewById(R.id.videoGrid);
        assertEquals(1, grid.getCount());
        // Item 0 is the single video counted just above.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(video.getPath(), started.getStringExtra("videoPath"));

        tabs.setCurrentItem(1);
        // Running the looper lets the status page, set up after the tab switch, load before its
        // pager is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.imagePager);
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.findViewById(R.id.image)).getDrawable());
    }
}
