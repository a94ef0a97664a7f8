package blur;

import android.graphics.Bitmap;

public class BlurUtils {

    /**
     * A new mutable bitmap: the source box-blurred over (2 * radius + 1) pixels, across and then
     * down, three times, which comes close to a gaussian blur.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            // Across, the lines are rows and their pixels lie 1 apart; down, the lines are columns
            // and their pixels lie w apart. The second call writes back into pixels for the next
            // pass.
            boxBlur(pixels, tmp, w, h, radius, 1, w);
            boxBlur(tmp, pixels, h, w, radius, w, 1);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Blurs each of `lines` lines of `length` pixels; step is the pixel stride, lineStep the line's. */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                // The window is cut at the edges, so edge pixels average fewer neighbours: radius
                // 2 at i = 0 averages 3 pixels, not 5.
                int from = Math.max(0, i - radius), to = Math.min(length - 1, i + radius);
                for (int j = from; j <= to; j++) {
                    int c = in[base + j * step];
                    // >>> keeps alpha unsigned; >> would sign-extend the alpha of opaque colours.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int n = to - from + 1;
                // Each channel is averaged on its own, and each pixel sums its whole window, so
                // the cost grows with radius.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
