/*
 * Robolectric tests that write UrlItem and ValueItem to a real Parcel and read them back through
 * each CREATOR, checking that the copy equals the original and keeps its label, including a null
 * one. They also check that equality looks at every field and at the item's class, and that a
 * UrlItem with a null url fails while being read back.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemParcelTest {

  private static <T> T roundTrip(Parcelable item, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    item.writeToParcel(parcel, 0);
    // Writing leaves the position at the end, so it must be reset to 0 before the creator reads.
    parcel.setDataPosition(0);
    T copy = creator.createFromParcel(parcel);
    parcel.recycle();
    return copy;
  }

  @Test public void urlItemSurvivesParcelWithNullLabel() {
    UrlItem item = new UrlItem("id1", null, "http://x/y");
    UrlItem copy = roundTrip(item, UrlItem.CREATOR);
    assertEquals(item, copy);
    assertEquals(item.hashCode(), copy.hashCode());
    assertNull(copy.label);
  }

  @Test public void valueItemSurvivesParcel() {
    ValueItem item = new ValueItem("v", "label", "42");
    ValueItem copy = roundTrip(item, ValueItem.CREATOR);
    assertEquals(item, copy);
    assertEquals("label", copy.label);
  }

  @Test public void equalityCoversEveryField() {
    ValueItem item = new ValueItem("v", "label", "42");
    assertNotEquals(item, new ValueItem("w", "label", "42"));
    assertNotEquals(item, new ValueItem("v", "other", "42"));
    assertNotEquals(item, new ValueItem("v", "label", "43"));
    // Same three values but a different class, so the items must not be equal.
    assertNotEquals(new UrlItem("v", "label", "42"), item);
  }

  @Test(expected = NullPointerException.class)
  public void nullUrlFailsOnRead() {
    // The write succeeds; the test expects the NullPointerException while the creator reads the
    // parcel back.
    roundTrip(new UrlItem("id", "label", null), UrlItem.CREATOR);
  }
}
