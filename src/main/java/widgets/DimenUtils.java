/*
 * Converts density-independent pixels to pixels using the display density and rounding, for
 * example 12 dp at density 2.625 gives 31.5, which rounds to 32, and reads the screen width in
 * pixels.
 */
package widgets;

import android.content.Context;

public class DimenUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
