/*
 * Turns a path, uri, asset or drawable resource into a Bitmap. The asset and resource loaders
 * decode twice: a bounds-only pass fills outWidth and outHeight, sampleSize picks a power-of-two
 * divisor from them, and a second pass decodes at that sampling. A failed uri read throws to the
 * caller, while a failed asset read is logged and gives null.
 */
package loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    /** Decodes a file path, a file: uri or a content: uri. */
    public static Bitmap load(Context context, String path) throws IOException {
        Uri uri = Uri.parse(path);
        // A bare path has no scheme and goes to decodeFile unchanged; a file: uri passes only its
        // path part.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getScheme() == null ? path : uri.getPath());
        }
        // Any other scheme, such as content:, is read through the content resolver, and the stream
        // closes even if decoding throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Decodes an asset, sampled down while it stays at least size[0] x size[1]. */
    public static Bitmap load(Context context, int[] size, String asset) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getAssets().open(asset)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options, size);
            options.inJustDecodeBounds = false;
            // The bounds pass used up the first stream, so the asset is opened again for the real
            // decode.
            try (InputStream in = context.getAssets().open(asset)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Decodes a drawable resource, sampled like an asset. */
    public static Bitmap loadResource(Context context, int[] size, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = sampleSize(options, size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    private static int sampleSize(BitmapFactory.Options options, int[] size) {
        int sample = 1;
        // Doubles the sample while one more halving still leaves both sides at least the wanted
        // size. Example: bounds 4000x3000 and size {1000, 700}: 2 passes (2000, 1500), 4 passes
        // (1000, 750), 8 fails (500), so 4 is returned and the bitmap comes out 1000x750.
        while (options.outWidth / (sample * 2) >= size[0] && options.outHeight / (sample * 2) >= size[1]) {
            sample *= 2;
        }
        return sample;
    }
}
