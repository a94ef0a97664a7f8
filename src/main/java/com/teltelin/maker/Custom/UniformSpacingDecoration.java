/*
 * Applies the same pixel spacing to all four sides of every RecyclerView item.
 */
package com.teltelin.maker.Custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public UniformSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Super zeroes the rect, and the set call below then overwrites all four sides. For
        // example, spacing 12 puts 24 px between neighbouring items.
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
