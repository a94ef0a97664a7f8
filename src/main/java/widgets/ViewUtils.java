package widgets;

import android.view.View;

public class ViewUtils {

    /** The toolbar title's font. */
    public static final String FONT_PATH = "fonts/title.ttf";

    /** The view's left edge in window coordinates, where the activity's touch events are. */
    public static int leftOffset(View view) {
        int[] location = new int[2];
        // Window coordinates include the window's own insets, unlike getLeft, which is relative to
        // the parent.
        view.getLocationInWindow(location);
        return location[0];
    }

    /**
     * The top edge in the same window coordinates as leftOffset.
     */
    public static int topOffset(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }
}
