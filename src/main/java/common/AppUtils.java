/*
 * Path and file-type helpers for created videos, shared by the list and save screens.
 */
package common;

import android.content.Context;
import android.os.Environment;

import com.teltelin.maker.R;

import java.io.File;
import java.util.Locale;

public class AppUtils {

    /** The folder created videos are written to and listed from, with a trailing separator. */
    public static String getCreationPath(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), context.getString(R.string.app_name));
        // Creates Movies/<app name> if needed. The trailing separator lets callers append a file
        // name directly, as getOutputPath does.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean isVideoFile(String path) {
        // Locale.ROOT keeps lowercasing independent of the device language, so "CLIP.MP4" matches
        // ".mp4". Only the name is checked, never the content.
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv") || lower.endsWith(".webm") || lower.endsWith(".mov");
    }
}
