/*
 * Plays a finished video and lets other code start the screen or share a file. show passes the
 * path as the "videoPath" extra, and onCreate reads it back and plays it in a VideoView.
 * shareVideo is static, so other screens can share a file without opening this one.
 */
package com.teltelin.maker.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.teltelin.maker.R;

import java.io.File;

import base.BaseActivity;

/**
 * Plays a finished video ("videoPath") and goes back to the home screen.
 */
public class SaveVideoActivity extends BaseActivity {
    String videoPath;

    /** Opens this screen on the video at path. */
    public static void show(Context context, String path) {
        context.startActivity(new Intent(context, SaveVideoActivity.class).putExtra("videoPath", path));
    }

    static void shareVideo(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        // The file is shared as a content URI from a FileProvider. The
        // "com.teltelin.maker.provider" authority must match the provider declared for the app, or
        // getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.teltelin.maker.provider", new File(path)));
        // Lets the receiving app read the content URI, which it could not open without this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_video)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_video);
        this.videoPath = getIntent().getStringExtra("videoPath");
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(this.videoPath);
        videoView.start();
        findViewById(R.id.btnBack).setOnClickListener(new SaveVideoBackListener(this));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, CategoryActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing CategoryActivity to the front, closing the
        // screens above it and reusing that instance rather than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
