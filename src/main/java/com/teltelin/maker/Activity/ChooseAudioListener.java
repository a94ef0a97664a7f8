package com.teltelin.maker.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the audio list; the chosen track comes back as result code 30.
 */
class ChooseAudioListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    ChooseAudioListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 30 is also the code AudioListActivity returns a chosen track with.
        this.activity.startActivityForResult(new Intent(this.activity, AudioListActivity.class), 30);
    }
}
