/*
 * Click handler for sharing from VideoCreatingActivity: it shares outputPath when that file exists
 * and otherwise starts the video creation.
 */
package com.teltelin.maker.Activity;

import android.view.View;

import java.io.File;

/**
 * Shares the finished video; before there is one, makes it first.
 */
class ShareClickListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    ShareClickListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isFile is false for a missing path and for a directory, so only a written file is
        // shared. For example, before the first save the click starts creation instead.
        if (new File(this.activity.outputPath).isFile()) {
            SaveVideoActivity.shareVideo(this.activity, this.activity.outputPath);
        } else {
            this.activity.startVideoCreation();
        }
    }
}
