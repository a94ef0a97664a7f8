// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config (not served): holds the
// statistics callback that the FFmpeg stand-in reports progress to.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;

    static volatile StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        Config.statisticsCallback = statisticsCallback;
    }
}
