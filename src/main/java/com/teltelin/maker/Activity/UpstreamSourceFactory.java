package com.teltelin.maker.Activity;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * The preview's bandwidth meter: it measures nothing, so track selection has no estimate.
 */
class UpstreamSourceFactory implements BandwidthMeter {
    final VideoCreatingActivity activity;

    UpstreamSourceFactory(VideoCreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public long getBitrateEstimate() {
        // Always the same value, so any choice based on it never follows the network speed.
        return NO_ESTIMATE;
    }
}
