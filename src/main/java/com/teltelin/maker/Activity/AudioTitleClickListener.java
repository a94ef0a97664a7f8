package com.teltelin.maker.Activity;

import android.content.Intent;
import android.view.View;

/**
 * A tap on the chosen track's title opens the audio list again to change it.
 */
class AudioTitleClickListener implements View.OnClickListener {
    final VideoCreatingActivity activity;

    AudioTitleClickListener(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses request code 30, as ChooseAudioListener does, so both taps lead to the same result.
        this.activity.startActivityForResult(new Intent(this.activity, AudioListActivity.class), 30);
    }
}
