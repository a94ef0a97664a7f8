/*
 * An FFmpeg completion callback tied to one VideoCreatingActivity.
 */
package com.teltelin.maker.Activity;

import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.teltelin.maker.R;

/**
 * On success shows the finished video; on failure closes the progress dialog with a message.
 */
class FFmpegExecuteCallback implements ExecuteCallback {
    final VideoCreatingActivity activity;

    FFmpegExecuteCallback(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        // The static progress dialog is closed on either outcome.
        VideoCreatingActivity.progressDialog.dismiss();
        // Any return code other than success, including a cancelled run, gets the failure toast.
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            // openResult hands the activity's project and output path on to the video screen.
            this.activity.openResult(this.activity.projectInfo, this.activity.outputPath);
        } else {
            Toast.makeText(this.activity, R.string.video_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
