/*
 * Observer that copies each String from the gallery text LiveData into one TextView. It keeps the
 * fragment reference but reads only the view.
 */
package com.teltelin.maker.Activity.ui.gallery;

import android.widget.TextView;

import androidx.lifecycle.Observer;

class GalleryTextObserver implements Observer<java.lang.String> {
    final GalleryFragment fragment;

    GalleryTextObserver(GalleryFragment fragment,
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
