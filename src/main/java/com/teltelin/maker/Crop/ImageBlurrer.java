/*
 * Blurs a bitmap with RenderScript's intrinsic blur and puts the result into an ImageView. A
 * caller gets a fresh instance from of, sets the source, radius and async mode by chaining, and
 * calls into last. The source is first scaled to 30 percent, so the blurred bitmap is smaller than
 * the input.
 */
package com.teltelin.maker.Crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ImageBlurrer {

    private ImageBlurrer(Context context) {
        this.context = context;
    }


    public static ImageBlurrer of(Context context) {
        return new ImageBlurrer(context);
    }

    /**
     * The blur works on a 30 percent copy; for example, 1000x800 becomes 300x240, which makes the
     * blur cheaper and the output that size.
     */
    private float scale = 0.3f;
    private float radius = 8;
    private float maxRadius = 25;

    private Bitmap sourceBitmap;
    private boolean async = false;

    private Context context;

    /**
     * With no source it returns null; otherwise it returns a new bitmap at the scaled size,
     * blurred at the current radius.
     */
    Bitmap blurBitmap() {

        if (this.sourceBitmap == null) {
            return this.sourceBitmap;
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.sourceBitmap,
                Math.round(this.sourceBitmap.getWidth() * this.scale),
                Math.round(this.sourceBitmap.getHeight() * this.scale),
                false);
        Bitmap finalBitmap = Bitmap.createBitmap(scaledBitmap);

        // The RenderScript context is created per call and destroyed once the output is copied
        // back into finalBitmap.
        RenderScript rs = RenderScript.create(this.context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, finalBitmap);

        theIntrinsic.setRadius(this.radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(finalBitmap);
        rs.destroy();

        return finalBitmap;
    }

    public ImageBlurrer setRadius(float radius) {

        // Any radius at or below 0 or at or above 25 becomes 25. For example, 0 gives 25, 10 stays
        // 10, and 30 gives 25.
        this.radius = (radius >= this.maxRadius || radius <= 0) ? this.maxRadius : radius;
        return this;
    }

    public ImageBlurrer setSource(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        return this;
    }

    private class BlurTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * A weak reference lets the view be collected if its screen goes away before the blur
         * ends; the result is then dropped.
         */
        private WeakReference<ImageView> viewRef;
        final ImageBlurrer owner;

        public BlurTask(ImageBlurrer blurrer, ImageView view) {
            this.owner = blurrer;
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return this.blurInBackground(params);

        }

        protected void showResult(Bitmap bitmap) {
            ImageView view = this.viewRef.get();
            if (view == null) {
                return;
            }
            if (bitmap == null) {
                return;
            }
            view.setImageBitmap(bitmap);
        }

        protected Bitmap blurInBackground(Void... params) {
            return owner.blurBitmap();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            this.showResult(bitmap);
        }
    }

    public ImageBlurrer setAsync(boolean background) {
        this.async = background;
        return this;
    }

    /**
     * Async mode blurs on an AsyncTask thread and sets the image in onPostExecute on the main
     * thread, skipping a null result. Sync mode blurs on the caller's thread.
     */
    public void into(ImageView view) {
        if (this.async) {
            BlurTask task = new BlurTask(this, view);
            task.execute();
        } else {
            try {
                Bitmap bitmap = this.blurBitmap();
                view.setImageBitmap(bitmap);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
