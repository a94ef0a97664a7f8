package app.model;

import android.os.Parcelable;

/**
 * Parcelable item with an id; subclasses write their own fields.
 */
public abstract class BaseItem implements Parcelable {

  public final String id;

  BaseItem(String id) {
    this.id = id;
  }

  /**
   * No file descriptors are written, so the content flags are 0.
   */
  @Override public int describeContents() {
    return 0;
  }
}
