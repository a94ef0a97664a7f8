/*
 * Observer that writes each String emitted by the home text LiveData straight into the TextView it
 * was built with.
 */
package com.teltelin.maker.Activity.ui.home;

import android.widget.TextView;

import androidx.lifecycle.Observer;

class HomeTextObserver implements Observer<java.lang.String> {
    final HomeFragment fragment;

    HomeTextObserver(HomeFragment fragment,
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
