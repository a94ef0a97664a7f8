package core;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.util.TypedValue;

import java.io.File;

import common.AppUtils;

public class FileUtils {

    /** The folder templates unpack into, with a trailing separator. */
    public static String getDataDirPath(Context context) {
        // Under app-private internal storage, so it is removed when the app is.
        File dir = new File(context.getFilesDir(), "Magically_data");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The last segment of a url or path, e.g. "http://x/t/love.zip" gives "love.zip". */
    public static String getFolderName(String url) {
        // With no '/', lastIndexOf gives -1 and the whole string is returned; a trailing '/' gives
        // an empty name.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** A new video file name in the creation folder. */
    public static String getOutputPath(Context context) {
        // Millisecond timestamps keep names distinct unless two videos start in the same
        // millisecond.
        return AppUtils.getCreationPath(context) + "video_" + System.currentTimeMillis() + ".mp4";
    }

    /** Lets the media store know about a new or changed file. */
    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static int dpToPx(Context context, float dp) {
        // For example, 8 dp at density 2.0 gives 16 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
