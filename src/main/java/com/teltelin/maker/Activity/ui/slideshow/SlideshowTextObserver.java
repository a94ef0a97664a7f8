/*
 * Observer that sets every String value it receives from the slideshow text LiveData on the
 * TextView passed to its constructor.
 */
package com.teltelin.maker.Activity.ui.slideshow;

import android.widget.TextView;

import androidx.lifecycle.Observer;

class SlideshowTextObserver implements Observer<java.lang.String> {
    final SlideshowFragment fragment;

    SlideshowTextObserver(SlideshowFragment fragment,
                          TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    final TextView textView;

    @Override
    public void onChanged(String s) {
        textView.setText(s);
    }
}
