// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (not served): runs the host's
// ffmpeg (Debian's /usr/bin/ffmpeg) with the same arguments on a worker thread, reports its
// "time=" progress as Statistics to Config's statistics callback (on that thread, as the library
// does) and calls back on the main looper with ffmpeg's exit code.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    private static final AtomicLong executionIds = new AtomicLong(3000);
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static long executeAsync(final String[] arguments, final ExecuteCallback executeCallback) {
        final long executionId = executionIds.getAndIncrement();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            final int returnCode = run(executionId, arguments);
            mainHandler.post(() -> executeCallback.apply(executionId, returnCode));
        }, "ffmpeg-" + executionId);
        worker.start();
        return executionId;
    }

    private static int run(long executionId, String[] arguments) {
        List<String> command = new ArrayList<>();
        // Runs the host's ffmpeg from the PATH as a separate process, whereas mobile-ffmpeg runs
        // its bundled FFmpeg inside the app.
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectInput(new File("/dev/null"))
                    .start();
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c == '\r' || c == '\n') {
                    report(executionId, line);
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            report(executionId, line);
            return process.waitFor();
        } catch (Exception e) {
            Log.e("mobile-ffmpeg", "ffmpeg did not run", e);
            return 1;
        }
    }

    private static void report(long executionId, CharSequence line) {
        if (line.length() == 0) {
            return;
        }
        Log.d("mobile-ffmpeg", line.toString());
        Matcher m = TIME.matcher(line);
        StatisticsCallback callback = Config.statisticsCallback;
        if (m.find() && callback != null) {
            double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                    + Double.parseDouble(m.group(3));
            // Only the time is filled in, while the library's Statistics also reports frame
            // number, fps, quality, size, bitrate and speed.
            callback.apply(new Statistics(executionId, (int) Math.round(seconds * 1000)));
        }
    }
}
