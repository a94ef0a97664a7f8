// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Statistics (not served): the progress
// of one execution, read from ffmpeg's "time=" output.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final long executionId;
    /**
     * Only time has a getter here. mobile-ffmpeg's Statistics also gives the execution id, frame,
     * size, bitrate and speed.
     */
    private final int time;

    public Statistics(long executionId, int time) {
        this.executionId = executionId;
        this.time = time;
    }

    /** The output time reached so far, in milliseconds. */
    public int getTime() {
        return time;
    }
}
