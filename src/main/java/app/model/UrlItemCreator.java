/*
 * Parcelable creator that rebuilds UrlItem objects through its package-private Parcel constructor
 * and allocates typed arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UrlItemCreator implements Parcelable.Creator<UrlItem> {
  UrlItemCreator() {}

  public UrlItem createFromParcel(Parcel source) {
    return new UrlItem(source);
  }

  public UrlItem[] newArray(int size) {
    return new UrlItem[size];
  }
}
