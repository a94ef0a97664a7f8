/*
 * Robolectric tests that place a RecyclerView of five 100-pixel rows in a 400×500 window. They
 * check that RecyclerItemClickListener reports taps and long presses for the row under the finger
 * into the events list. They also check that both decorations give 8 pixels on every side. setUp
 * rebuilds the view and the listener for each test.
 */
package com.teltelin.maker.Custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerPartsTest {

  private RecyclerView recyclerView;
  private final List<String> events = new ArrayList<>();

  @Before public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    recyclerView = new RecyclerView(activity);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The fixed 100-pixel height makes the row follow from the touch's y as row = y / 100. So
        // y 250 is row 2 and y 350 is row 3.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        return new RecyclerView.ViewHolder(view) {};
      }

      @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

      @Override public int getItemCount() {
        return 5;
      }
    });
    activity.setContentView(recyclerView, new ViewGroup.LayoutParams(400, 500));
    // Measuring and laying out by hand attaches all five rows at once, without a looper frame.
    // Otherwise no child would sit under the touch point, and getChildAt(1) would be null.
    recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
    recyclerView.layout(0, 0, 400, 500);
    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        events.add("click " + position);
      }

      @Override public void onItemLongPress(View view, int position) {
        events.add("long " + position);
      }
    }));
  }

  /**
   * Down and up events share one down time so that they count as one gesture; x is fixed at 50.
   */
  private void touch(int action, long downTime, float y) {
    recyclerView.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 50, y, 0));
  }

  @Test public void tapReportsTheItemUnderIt() {
    long down = SystemClock.uptimeMillis();
    touch(MotionEvent.ACTION_DOWN, down, 250);
    touch(MotionEvent.ACTION_UP, down, 250);
    // A quick down and up must give only a click, with no long press.
    assertEquals(List.of("click 2"), events);
  }

  @Test public void decorationsSpaceEverySide() {
    RecyclerView.ItemDecoration[] decorations = {new PaddingItemDecoration(recyclerView.getContext(), 8), new UniformSpacingDecoration(8)};
    for (RecyclerView.ItemDecoration decoration : decorations) {
      // The rect starts from non-zero values, so the assertion proves that each decoration sets
      // all four sides.
      Rect rect = new Rect(1, 2, 3, 4);
      decoration.getItemOffsets(rect, recyclerView.getChildAt(1), recyclerView, new RecyclerView.State());
      assertEquals(new Rect(8, 8, 8, 8), rect);
    }
  }

  @Test public void longPressReportsTheItemUnderIt() {
    long down = SystemClock.uptimeMillis();
    touch(MotionEvent.ACTION_DOWN, down, 350);
    // Advancing the looper's clock by two seconds with no up event lets the long-press timeout
    // fire while the finger is still down at y 350.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(List.of("long 3"), events);
  }
}
