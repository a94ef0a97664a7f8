/*
 * Turns taps and long presses on RecyclerView items into OnItemClickListener calls.
 * onInterceptTouchEvent feeds touches that land on a child into a GestureDetector. A completed tap
 * is reported here as onItemClick, while LongPressGestureListener reports long presses through the
 * shared clickListener field. Interception always returns false, so scrolling and child views
 * still receive every event.
 */
package com.teltelin.maker.Custom;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * Package-private so LongPressGestureListener can call it, and a null value turns off both
     * callbacks.
     */
    OnItemClickListener clickListener;
    private GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongPress(View view, int position);
    }

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
        // The detector's listener holds this object and the RecyclerView, so long presses are
        // reported against the same list.
        this.gestureDetector = new GestureDetector(context, new LongPressGestureListener(this, recyclerView));
    }

    /**
     * Never reached for gestures, because onInterceptTouchEvent always returns false.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The && short-circuits, so events over empty space, or with no listener set, are never
        // fed to the detector. The detector returns true only for the up event of a tap, since
        // LongPressGestureListener.onSingleTapUp returns true.
        if (child != null && this.clickListener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            this.clickListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }
}
