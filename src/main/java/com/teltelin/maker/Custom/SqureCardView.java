/*
 * CardView whose width is forced to equal its measured height.
 */
package com.teltelin.maker.Custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SqureCardView extends CardView {

    public SqureCardView(Context context) {
        super(context);
    }

    public SqureCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super runs first so getMeasuredHeight is available. For example, a measured 200×120
        // becomes 120×120.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the measured height to keep the view square
        int measuredHeight = getMeasuredHeight();
        setMeasuredDimension(measuredHeight, measuredHeight);
    }

    public SqureCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
