// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (not served by Maven Central).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked (dp), 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The real SDK's height varies with the width.
        return new AdSize(width, 50);
    }
}
