/*
 * Immutable item with an id, an optional label and a value that can be written to and rebuilt from
 * an Android Parcel. writeToParcel and the Parcel constructor must keep the same field order (id,
 * label, value), and the Parcel constructor is reached through the CREATOR.
 */
package app.model;

import util.ObjectChecks;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueItem extends BaseItem {

  public static final Parcelable.Creator<ValueItem> CREATOR = new ValueItemCreator();

  public final String label;
  public final String value;

  public ValueItem(String id, String label, String value) {
    super(id);
    this.label = label;
    this.value = value;
  }

  /**
   * Reads fields in the order writeToParcel wrote them; id and value must be non-null here, while
   * label may be null.
   */
  ValueItem(Parcel source) {
    super((String) ObjectChecks.checkNotNull(source.readString()));
    label = source.readString();
    value = (String) ObjectChecks.checkNotNull(source.readString());
  }

  @Override public int hashCode() {
    // 527 is 17*31, the usual seed-times-multiplier start; label and value contribute 0 when null.
    int result = 527 + id.hashCode();
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      ValueItem that = (ValueItem) o;
      return !id.equals(that.id) ? false : (!ObjectChecks.equal(label, that.label) ? false : ObjectChecks.equal(value, that.value));
    } else {
      return false;
    }
  }

  @Override public String toString() {
    // The label is left out of the text.
    return id + ": value=" + value;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(label);
    dest.writeString(value);
  }
}
