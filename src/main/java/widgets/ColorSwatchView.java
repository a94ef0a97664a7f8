/*
 * A full-canvas View that draws one bitmap through a Matrix and edits that matrix with touch: a
 * drag on the image or its move handle translates it, the resize handle scales it about the image
 * centre, and the rotate handle turns it about that centre. isFocusable stands for the focused
 * state: it turns on the frame and the coloured corner handles in onDraw and lets onTouchEvent
 * accept a drag at all. The handle tests map the image corners through the matrix on each call.
 * The text, colour, font, align, circle and edit fields hold style values for other code and take
 * no part in drawing.
 */
package widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.geometry.Geometry;

/**
 * An image on the editor's canvas, as large as the canvas: the image is drawn through a matrix
 * that dragging moves, the resize handle scales and the rotate handle turns. A focused swatch
 * shows its frame and handles: edit (top left), rotate (top right), resize (bottom right) and
 * move (bottom left). A text swatch also keeps the style it was made with.
 */
public class ColorSwatchView extends View {
    /**
     * A gesture is chosen on ACTION_DOWN and kept until any event other than a move clears it.
     */
    private static final int NONE = 0, MOVE = 1, RESIZE = 2, ROTATE = 3;

    private final boolean active;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels; a touch counts as on a handle when it is within this distance of the mapped
     * corner.
     */
    private final float handleRadius;
    private Bitmap image;
    /**
     * Set when centring is asked for before the view has a size, so onSizeChanged can do it later.
     */
    private boolean centre;
    private int gesture = NONE;
    /**
     * The previous event's position; move, scale and turn are all worked out from it to the
     * current event.
     */
    private float lastX, lastY;

    private String text = "";
    private String color = "";
    private String font = "";
    private int align = 1;
    private int circle = 0;
    private boolean edit;

    /** active: the image can be recoloured with applyColor. */
    public ColorSwatchView(Context context, boolean active) {
        super(context);
        this.active = active;
        handleRadius = DimenUtils.dpToPx(context, 12);
        framePaint.setStrokeWidth(DimenUtils.dpToPx(context, 1));
    }

    /** centre: place the image in the middle of the canvas; otherwise it keeps its placement. */
    public void setImage(Bitmap bitmap, boolean centre) {
        image = bitmap;
        this.centre = centre;
        // A view that hasn't been laid out yet has width 0, so centring waits for onSizeChanged.
        if (centre && getWidth() > 0) {
            centreImage();
        }
        invalidate();
    }

    private void centreImage() {
        // Replaces the whole matrix, dropping any scale or turn. Example: a 1080x1080 canvas and a
        // 480x360 image give a translation of (300, 360).
        matrix.setTranslate((getWidth() - image.getWidth()) / 2f, (getHeight() - image.getHeight()) / 2f);
        // Cleared so later size changes keep the user's placement instead of centring again.
        centre = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (centre && image != null) {
            centreImage();
        }
    }

    public boolean isActive() {
        return active;
    }

    public void applyColor(int color) {
        // SRC_IN keeps each pixel's alpha and replaces its colour, so the image's shape is filled
        // with the given colour; the filter stays on every later draw.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    /** The image's bounds on the canvas. */
    public RectF getContentRect() {
        RectF rect = new RectF(0, 0, image.getWidth(), image.getHeight());
        // mapRect gives the axis-aligned box around the mapped image, so a turned image gets a box
        // larger than itself; its centre is still the image's centre.
        matrix.mapRect(rect);
        return rect;
    }

    /** The four corners on the canvas: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float w = image.getWidth(), h = image.getHeight();
        // Pairs of x and y in the order top left, top right, bottom right, bottom left, so corner
        // n sits at index 2n.
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    private boolean onCorner(int corner, float x, float y) {
        float[] points = corners();
        return Geometry.distance(x, y, points[corner * 2], points[corner * 2 + 1]) <= handleRadius;
    }

    public boolean isOnEditHandle(int x, int y) {
        return onCorner(0, x, y);
    }

    public boolean isOnRotateHandle(int x, int y) {
        return onCorner(1, x, y);
    }

    public boolean isOnResizeHandle(int x, int y) {
        return onCorner(2, x, y);
    }

    public boolean isOnMoveHandle(int x, int y) {
        return onCorner(3, x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        canvas.drawBitmap(image, matrix, paint);
        // The frame and handles are drawn only while the swatch is focusable.
        if (isFocusable()) {
            float[] p = corners();
            framePaint.setColor(Color.WHITE);
            for (int i = 0; i < 4; i++) {
                // The modulo joins the last corner back to the first, closing the frame.
                int j = (i + 1) % 4;
                canvas.drawLine(p[i * 2], p[i * 2 + 1], p[j * 2], p[j * 2 + 1], framePaint);
            }
            // One colour per corner in corners() order: edit, rotate, resize, move.
            int[] handleColors = {Color.GREEN, Color.YELLOW, Color.CYAN, Color.MAGENTA};
            for (int i = 0; i < 4; i++) {
                framePaint.setColor(handleColors[i]);
                canvas.drawCircle(p[i * 2], p[i * 2 + 1], handleRadius, framePaint);
            }
        }
    }

    /** A focused swatch takes the drags that start on its image or its handles. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (image == null || !isFocusable()) {
                    // Refusing the down event means this view gets no later events of that touch,
                    // so another view can take it.
                    return false;
                }
                // Handles are tested before the image area, and resize before rotate, so where
                // handle circles overlap, resize wins; the edit handle isn't tested here.
                if (isOnResizeHandle((int) x, (int) y)) {
                    gesture = RESIZE;
                } else if (isOnRotateHandle((int) x, (int) y)) {
                    gesture = ROTATE;
                } else if (isOnMoveHandle((int) x, (int) y) || getContentRect().contains(x, y)) {
                    gesture = MOVE;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The centre is taken fresh on every move from the current matrix, so each scale
                // and turn uses the image centre as it is now.
                RectF rect = getContentRect();
                float cx = rect.centerX(), cy = rect.centerY();
                if (gesture == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (gesture == RESIZE) {
                    // The ratio of the finger's distance from the centre now to before. Example:
                    // centre (100, 100), last at (130, 140) distance 50, now at (160, 180)
                    // distance 100 gives a scale of 2.
                    float scale = Geometry.distance(cx, cy, x, y) / Geometry.distance(cx, cy, lastX, lastY);
                    matrix.postScale(scale, scale, cx, cy);
                } else if (gesture == ROTATE) {
                    // The change in the finger's angle around the centre. Example: centre (100,
                    // 100), last at (110, 100) angle 0, now at (100, 110) angle π/2, so the matrix
                    // turns 90 degrees.
                    double turn = Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx);
                    matrix.postRotate((float) Math.toDegrees(turn), cx, cy);
                }
                invalidate();
                break;
            // Up, cancel and any other action end the gesture, so later moves change nothing until
            // a new down picks one.
            default:
                gesture = NONE;
        }
        lastX = x;
        lastY = y;
        // Every event after an accepted down is consumed, so the rest of the touch keeps coming to
        // this view.
        return true;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getCircle() {
        return circle;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    public boolean isEditing() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
