package com.teltelin.maker.Activity;

import android.view.View;

/**
 * Saving makes the video, which is written into the creation folder.
 */
class SaveClickListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    SaveClickListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike share, this does not check for an existing output file first.
        this.activity.startVideoCreation();
    }
}
