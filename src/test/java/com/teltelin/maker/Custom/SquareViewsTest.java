/*
 * Robolectric tests of the square views. Each view is measured with exact but unequal width and
 * height. SquareImageView must end up square on its width, while SqureCardView and
 * SqureRelativeLayout must end up square on their height.
 */
package com.teltelin.maker.Custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareViewsTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * EXACTLY specs hand the view fixed sizes, so any square result comes from the view's own
   * measuring.
   */
  private static void measure(View view, int width, int height) {
    view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  @Test public void imageViewTakesItsWidthAsHeight() {
    SquareImageView view = new SquareImageView(activity);
    // 120 wide by 40 high must become 120 by 120.
    measure(view, 120, 40);
    assertEquals(120, view.getMeasuredWidth());
    assertEquals(120, view.getMeasuredHeight());
  }

  @Test public void cardAndLayoutTakeTheirHeightAsWidth() {
    View[] views = {new SqureCardView(activity), new SqureRelativeLayout(activity)};
    for (View view : views) {
      // 200 wide by 70 high must become 70 by 70.
      measure(view, 200, 70);
      assertEquals(70, view.getMeasuredWidth());
      assertEquals(70, view.getMeasuredHeight());
    }
  }
}
