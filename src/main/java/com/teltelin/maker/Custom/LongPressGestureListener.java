/*
 * Supplies the gesture callbacks for the GestureDetector that RecyclerItemClickListener builds. A
 * long press looks up the child under the touch and reports it with its adapter position to the
 * owner's clickListener. onSingleTapUp returns true so the detector signals taps, which the owner
 * turns into onItemClick.
 */
package com.teltelin.maker.Custom;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemClickListener owner;
    final RecyclerView recyclerView;

    LongPressGestureListener(RecyclerItemClickListener recyclerItemClickListener, RecyclerView recyclerView) {
        this.owner = recyclerItemClickListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // Null when the press lands between or outside item views, in which case nothing is
        // reported.
        View child = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null && this.owner.clickListener != null) {
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a child no longer
            // bound to the adapter, and that value is passed through unchanged.
            this.owner.clickListener.onItemLongPress(child, this.recyclerView.getChildAdapterPosition(child));
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true makes GestureDetector.onTouchEvent return true for the up event of a tap.
        return true;
    }
}
