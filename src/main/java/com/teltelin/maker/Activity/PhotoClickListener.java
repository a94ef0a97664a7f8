/*
 * Click handler bound to one grid cell; it passes that cell's file path to the chooser's choose
 * method.
 */
package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Returns the tapped photo from the chooser.
 */
class PhotoClickListener implements View.OnClickListener {
    final PhotoChooseActivity activity;
    final String path;

    PhotoClickListener(PhotoChooseActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        this.activity.choose(this.path);
    }
}
