/*
 * One listener holds both the touch entry point and the scale callbacks. onTouch records the
 * ImageView and feeds events to a ScaleGestureDetector, which calls back into onScaleBegin and
 * onScale. All scaling builds up in a single Matrix that persists between gestures.
 */
package gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch-zoom on an ImageView: the image is scaled about the fingers' focus point.
 */
public class ZoomTouchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener implements View.OnTouchListener {
    private final ScaleGestureDetector detector;
    private final Matrix matrix = new Matrix();
    private ImageView imageView;

    public ZoomTouchListener(Context context) {
        this.detector = new ScaleGestureDetector(context, this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The view is remembered on each touch, so the scale callbacks, which get no view, know
        // which image to change.
        this.imageView = (ImageView) view;
        return this.detector.onTouchEvent(event);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // The zoom starts from the image as it is shown now.
        if (this.imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            // Copies the displayed matrix only on the first gesture, before the scale type is
            // MATRIX. Later gestures keep scaling the matrix built up so far.
            this.matrix.set(this.imageView.getImageMatrix());
            this.imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Scaling about the focus point keeps the point between the fingers fixed. For example, a
        // factor of 1.1 at focus (100, 200) moves the point (200, 200) to (210, 200).
        this.matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        this.imageView.setImageMatrix(this.matrix);
        return true;
    }
}
