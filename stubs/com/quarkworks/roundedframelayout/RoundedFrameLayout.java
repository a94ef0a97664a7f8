// Stand-in for quarkworks' com.quarkworks.roundedframelayout.RoundedFrameLayout (not served): a
// plain FrameLayout without the rounded clipping.
package com.quarkworks.roundedframelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedFrameLayout extends FrameLayout {
    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
