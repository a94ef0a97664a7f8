/*
 * Parcelable creator that rebuilds ValueItem objects through its package-private Parcel
 * constructor and allocates typed arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ValueItemCreator implements Parcelable.Creator<ValueItem> {
  ValueItemCreator() {}

  public ValueItem createFromParcel(Parcel source) {
    return new ValueItem(source);
  }

  public ValueItem[] newArray(int size) {
    return new ValueItem[size];
  }
}
