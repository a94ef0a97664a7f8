/*
 * RelativeLayout whose width is forced to equal its measured height, so it always lays out as a
 * square.
 */
package com.teltelin.maker.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SqureRelativeLayout extends RelativeLayout {

    public SqureRelativeLayout(Context context) {
        super(context);
    }

    public SqureRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured inside super against the original width. Resetting the dimension
        // afterwards does not measure them again. For example, 400×250 becomes 250×250 while
        // children keep sizes computed for 400.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the measured height to keep the layout square
        int measuredHeight = getMeasuredHeight();
        setMeasuredDimension(measuredHeight, measuredHeight);
    }

    /**
     * The four-argument View constructor exists only from API 21, so this overload can only run
     * there.
     */
    public SqureRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public SqureRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
