package prineria;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** What the view shows now, at its size. */
    public static Bitmap captureView(View view) {
        // Call this only after layout, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap as PNG under the app's images folder and returns its path, or null when it
     * can't be written.
     */
    public static String saveBitmap(String fileName, Bitmap bitmap) {
        // The result of mkdirs is not checked. If the folder can't be made, opening the stream
        // fails and null is returned.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.teltelin.maker/images");
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The part of source under mask placed at (left, top), cut to the mask's shape: a bitmap of
     * the mask's size.
     */
    public static Bitmap overlay(Bitmap source, Bitmap mask, int left, int top) {
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The mask goes down first because SRC_IN keeps source pixels only where the mask has
        // alpha, and keeps that alpha.
        canvas.drawBitmap(mask, 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The shift by (-left, -top) puts the source's point (left, top) at the result's origin.
        canvas.drawBitmap(source, -left, -top, paint);
        return result;
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
