/*
 * Immutable item with an id, an optional label and a url that can be written to and rebuilt from
 * an Android Parcel. writeToParcel and the Parcel constructor must keep the same field order (id,
 * label, url), and the Parcel constructor is reached through the CREATOR.
 */
package app.model;

import util.ObjectChecks;

import android.os.Parcel;
import android.os.Parcelable;

public final class UrlItem extends BaseItem {

  public static final Parcelable.Creator<UrlItem> CREATOR = new UrlItemCreator();

  public final String label;
  public final String url;

  public UrlItem(String id, String label, String url) {
    super(id);
    this.label = label;
    this.url = url;
  }

  /**
   * Reads fields in the order writeToParcel wrote them; id and url must be non-null here, while
   * label may be null.
   */
  UrlItem(Parcel source) {
    super((String) ObjectChecks.checkNotNull(source.readString()));
    label = source.readString();
    url = (String) ObjectChecks.checkNotNull(source.readString());
  }

  @Override public int hashCode() {
    // 527 is 17*31, the usual seed-times-multiplier start; label and url contribute 0 when null.
    int result = 527 + id.hashCode();
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    return result;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      UrlItem that = (UrlItem) o;
      return !id.equals(that.id) ? false : (!ObjectChecks.equal(label, that.label) ? false : ObjectChecks.equal(url, that.url));
    } else {
      return false;
    }
  }

  @Override public String toString() {
    // The label is left out of the text.
    return id + ": url=" + url;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(label);
    dest.writeString(url);
  }
}
