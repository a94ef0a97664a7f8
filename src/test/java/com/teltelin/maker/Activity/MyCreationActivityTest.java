/*
 * Tests the screen that lists saved videos. Blank 2048-byte files are created in the creation
 * folder before the activity starts. The activity is made visible so its list lays out real child
 * bounds. Touches are dispatched into the RecyclerView at a child's center to exercise long-press
 * selection, deletion from the action menu and tap-to-play.
 */
package com.teltelin.maker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.maker.R;

import common.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    /**
     * setLength on a new file creates it zero-filled at 2048 bytes.
     */
    private static File video(String name) throws Exception {
        File file = new File(AppUtils.getCreationPath(RuntimeEnvironment.getApplication()), name);
        new RandomAccessFile(file, "rw").setLength(2048);
        return file;
    }

    /**
     * For a long press the fake clock moves 100 ms past the long-press timeout before UP, so the
     * long-press callback fires first. Otherwise only 10 ms pass and the touch is a plain tap.
     */
    private static void touch(RecyclerView list, int position, boolean longPress) {
        View child = list.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 10));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MyCreationActivity start() {
        // visible() attaches the window, so the list is measured and its children get non-zero
        // bounds to touch.
        return Robolectric.buildActivity(MyCreationActivity.class).setup().visible().get();
    }

    @Test public void selectsTwoAndDeletesThem() throws Exception {
        File a = video("a.mp4"), b = video("b.mp4");
        MyCreationActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // A long press on item 0 starts the action mode with one item selected, and a tap on item
        // 1 adds a second, so the title reads "2 Videos".
        touch(list, 0, true);
        touch(list, 1, false);
        assertEquals("2 Videos", activity.actionMode.getTitle().toString());
        // performIdentifierAction runs the delete item just as a menu tap would. Both files must
        // then be gone, the action mode cleared, and the empty layout shown.
        activity.actionMenu.performIdentifierAction(R.id.action_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists() || b.exists());
        assertNull(activity.actionMode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test public void emptyFolderShowsEmptyLayout() {
        MyCreationActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test public void afterDeletingOneATapPlaysOnce() throws Exception {
        video("a.mp4");
        video("b.mp4");
        MyCreationActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        touch(list, 0, true);
        activity.actionMenu.performIdentifierAction(R.id.action_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        touch(list, 0, false);
        // After the deletion, the tap must start exactly one player with the remaining path; the
        // second null shows nothing else was started.
        assertEquals(activity.videoPaths.get(0), shadowOf(activity).getNextStartedActivity().getStringExtra("videoPath"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
