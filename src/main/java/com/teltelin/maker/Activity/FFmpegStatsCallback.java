package com.teltelin.maker.Activity;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * Keeps FFmpeg's latest statistics and updates the ring and percent on the main thread.
 */
class FFmpegStatsCallback implements StatisticsCallback {
    final VideoCreatingActivity activity;

    FFmpegStatsCallback(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Statistics statistics) {
        this.activity.ffmpegStatistics = statistics;
        this.activity.runOnUiThread(this.activity::updateProgress);
    }
}
