package com.teltelin.maker.Activity;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * Keeps FFmpeg's latest statistics and, run on the main thread, updates the ring and percent.
 */
class FFmpegStatsCallback implements StatisticsCallback, Runnable {
    final VideoCreatingActivity activity;

    FFmpegStatsCallback(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(Statistics statistics) {
        // Only the newest statistics are kept. run reads them later on the main thread.
        this.activity.ffmpegStatistics = statistics;
        // Posts itself, so each run shows the latest statistics, not necessarily the ones that
        // posted it.
        this.activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        this.activity.updateProgress();
    }
}
