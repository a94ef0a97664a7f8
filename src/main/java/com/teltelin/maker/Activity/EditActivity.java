/*
 * An Android screen edits one photo from a list of paths. It applies GPU colour filters (gamma,
 * contrast, saturation, highlight/shadow, white balance, vignette and a lookup table) and can
 * build a blurred-background composite. It also places movable stickers, frames and text swatches
 * in a layout over the image. The editState field decides what the toolbar save, home and back
 * keys do: 0 idle, 1 text editing, 2 blur composite, 3 adjustment sliders; onOptionsItemSelected
 * and onKeyDown either commit or roll back the state, then return to 0. On save, the whole
 * container is drawn to a bitmap, scaled to the source size and written as a JPEG, and the path is
 * returned through setResult. The source bitmap and the main image views are public static fields,
 * shared by every instance.
 */
package com.teltelin.maker.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import com.teltelin.maker.R;
import com.teltelin.maker.Custom.AdManager;

import prineria.BitmapUtils;
import prineria.ColorPalette;
import prineria.ImageListAdapter;
import prineria.ItemSelectList;
import prineria.ThumbnailCallbacks;

import widgets.ColorSwatchView;
import widgets.DimenUtils;
import widgets.PassthroughFilter;
import widgets.ViewUtils;

import loaders.BitmapLoader;

import blur.BlurUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import me.grantland.widget.AutofitTextView;

public class EditActivity extends AppCompatActivity
{
    /**
     * Decoded in onCreate from the path at VideoCreatingActivity.currentIndex; its size sets the
     * saved file's dimensions and the upper clamp in startOverlayTask.
     */
    public static Bitmap sourceBitmap;
    public static GPUImageView gpuImageView;
    public static ImageView snapshotView;
    public static FrameLayout canvasLayout;
    public static RelativeLayout canvasContainer;
    /**
     * Set to true in onCreate and back to false in onBackPressed.
     */
    public static Boolean active = false;

    AutofitTextView overlayText;
    Drawable confirmIcon;
    /**
     * Cleared while an OverlayBitmapTask is running and set again when it finishes;
     * startOverlayTask does nothing while it is false, so at most one composite is built at a
     * time.
     */
    private boolean overlayReady;
    private Drawable saveIcon;
    private Bitmap blurredBitmap;
    private Bitmap overlayBitmap;
    /**
     * Half the screen width, set in setupSeekBar; updateSeekLabel measures the label's left margin
     * from it.
     */
    private int centerOffset;
    /**
     * Set on ACTION_DOWN when the press lands on a swatch handle or body; ACTION_UP reads it to
     * decide whether every swatch loses its selection.
     */
    private boolean touchHandled;
    private ColorPalette colorPalette;
    private String textColor;
    /**
     * Pixel gap between two adjacent seek positions, so that the 13 positions span the screen
     * width minus one thumb width on each side.
     */
    private int stepWidth;
    RelativeLayout lowerPanel;
    RelativeLayout.LayoutParams canvasParams;
    RelativeLayout tickLayer;
    EditText textInput;
    RelativeLayout textPanel;
    RecyclerView thumbnailList;
    RecyclerView fontList;
    private String savedPath;
    private String fontPath;
    private SeekBar valueSeekBar;
    private ThumbnailCallbacks thumbnailAdapter;
    private ImageView modeFiveButton;
    private ImageView fontButton;
    private String currentText;
    private ImageView circleButton;
    /**
     * Time of the first tap on a swatch body, used with doubleTapPending to detect a second tap
     * within 300 ms.
     */
    private long lastTapTime;
    private ImageView sizeButton;
    private com.google.android.gms.ads.AdView adView;
    private ImageView resetButton;
    TextView titleView;
    private ImageView modeFourButton;
    private TextView valueLabel;
    private ImageView textModeButton;
    Toolbar toolbar;
    private int screenWidth;
    /**
     * Set to true only when save is chosen in the idle state, and reset on back.
     */
    public boolean saveRequested;
    ImageView alignButton;
    ImageView overlayView;
    private int thumbSize;
    private ImageView mode2Button;
    RelativeLayout adContainer;
    private ImageView mode1Button;
    ArrayList<String> imageUris;
    private ImageView mode4Button;
    RecyclerView imageRecycler;
    private ImageView mode5Button;
    private ImageView mode3Button;
    private ImageView mode6Button;
    private ImageView mode7Button;
    ImageView shadowButton;
    private ImageView previewView;
    /**
     * A value of -1 in either coordinate tells startOverlayTask that there is no point to
     * composite at.
     */
    int touchX;
    int touchY;
    /**
     * Shared by the text, effect, frame and sticker loaders; each loader overwrites it with its
     * own prefixed list before building a new adapter.
     */
    private String[] assetNames;
    private String[] fontNames;
    LinearLayout subToolbarLayout;
    LinearLayout mainToolbarLayout;
    private int toolbarHeight;
    private int toolbarColor;
    private String toolbarTitle;
    int toolbarWidgetColor;
    MenuItem saveMenuItem;
    /**
     * Brightness and temperature are neutral at 6 and the other levels are neutral at 0;
     * applyFilters adds a filter only for a level that is off its neutral value, and
     * updateSeekLabel shows 6 as 0 for those two.
     */
    int contrastLevel = 0;
    int brightnessLevel = 6;
    /**
     * The default effect name means no lookup filter; applyFilters checks for this name before it
     * adds one.
     */
    String selectedThumbnail = "thumb_effect_00001";
    private boolean doubleTapPending = false;
    int shadowLevel = 0;
    /**
     * 0 idle, 1 editing text in textPanel, 2 choosing a point for the blur composite in
     * lowerPanel, 3 moving the adjustment sliders; dispatchTouchEvent switches state 1 on, and
     * onKeyDown and onOptionsItemSelected always bring the state back to 0.
     */
    int editState = 0;
    /**
     * Hex colours handed to ColorPalette when the edit handle of a swatch without text is pressed;
     * each entry must be a format that Color.parseColor accepts.
     */
    String[] paletteColors = {"#ffffff", "#000000", "#e60012", "#499157", "#f44444", "#d38f23", "#0099cc", "#f9d1fa", "#c3e2cc", "#50e3c2", "#f24c4c", "#ffa0f5", "#3ebde0", "#f8d9f7", "#e3ac55", "#00cc9e", "#cc5200", "#8b00cc", "#cc008b", "#a3cc00"};
    /**
     * When true, onPrepareOptionsMenu shows the loader item and hides save; setupToolbar and
     * SaveImageTask set it to false so the save item shows.
     */
    private boolean defaultMenuVisible = true;
    /**
     * The saved* levels are the last committed adjustment values; save in state 3 copies the live
     * levels into them, and back or any other item in state 3 copies them back and re-applies the
     * filters.
     */
    private int savedContrastLevel = 0;
    private int savedBrightnessLevel = 6;
    private int savedShadowLevel = 0;
    private int savedHighlightLevel = 0;
    private int savedSaturationLevel = 0;
    private int savedTemperatureLevel = 6;
    private int savedVignetteLevel = 0;
    int highlightLevel = 0;
    int saturationLevel = 0;
    int temperatureLevel = 6;
    /**
     * Picks which level the slider drives, 1 to 7 in the order brightness, contrast, shadow,
     * highlight, saturation, temperature, vignette, as updateTitle labels them; 0 means no slider
     * is open.
     */
    int activeSubMode = 0;
    int vignetteLevel = 0;
    /**
     * The source bitmap's pixel size, kept so that the saved JPEG is scaled back to exactly these
     * dimensions.
     */
    private int imageWidth = 0, imageHeight = 0;

    /**
     * doInBackground does no work, so the whole save runs in onPostExecute on the main thread;
     * onPreExecute first swaps the toolbar to the loader item.
     */
    class SaveImageTask extends AsyncTask<Void, Void, String>
    {
        @Override
        protected void onPreExecute() {
            defaultMenuVisible = true;
        }
        @Override
        protected String doInBackground(Void... voids) {
            return "";
        }
        @Override
        protected void onPostExecute(String s)
        {
            // saveOverlayBitmap sets images on views, which Android allows only on the main
            // thread, so it runs here rather than in doInBackground.
            savedPath = saveOverlayBitmap();
            defaultMenuVisible = false;
            // An empty path comes from an Exception in either try block and null comes from any
            // other Throwable; both count as a failed save and keep the editor open.
            if (savedPath == null || savedPath.equals(""))
            {
                Toast.makeText(EditActivity.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // The shared list adapter is refreshed before this screen closes, so the list
                // shows the new file.
                VideoCreatingActivity.imageAdapter.refresh();

                Intent intent2 = new Intent(EditActivity.this, VideoCreatingActivity.class);
                intent2.setData(Uri.parse(savedPath));
                // Result code 20 with the saved file path as the data Uri is what the starting
                // screen receives; without the path it would have nothing to load.
                setResult(20, intent2);
                finish();
            }
        }
    }

    /**
     * Builds the blurred-background picture: the source is blurred whole, and the sharp patch from
     * BitmapUtils.overlay is drawn on top of it at the same offset that produced the patch.
     */
    class OverlayBitmapTask extends AsyncTask<Void, Void, Bitmap>
    {
        /**
         * Top-left corner of the patch in source-bitmap pixels, already clamped by
         * startOverlayTask.
         */
        private int offsetX, offsetY;

        public OverlayBitmapTask(int offsetX, int offsetY)
        {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        @Override
        protected void onPreExecute()
        {
            // Cleared on the main thread before the background work starts, so a second touch
            // cannot start another task until onPostExecute runs.
            overlayReady = false;
        }

        @Override
        protected Bitmap doInBackground(Void... params)
        {
            try
            {
                Bitmap pasteBitmap = BitmapUtils.overlay(sourceBitmap, overlayBitmap, offsetX, offsetY);
                // The blurred bitmap is used as the drawing target, so the returned image is the
                // blurred source with the patch painted over it.
                Bitmap blurred = BlurUtils.blur(sourceBitmap, 8);
                Canvas canvas = new Canvas(blurred);
                canvas.drawBitmap(pasteBitmap, offsetX, offsetY, new Paint());
                // The patch is not used again after it is drawn, so its pixel memory is released
                // at once.
                pasteBitmap.recycle();
                return blurred;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A null result reaches onPostExecute, which stores it in blurredBitmap and clears
                // overlayView.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result)
        {
            // blurredBitmap is kept as a field, because pressing save in editState 2 makes it the
            // new GPU image; it is set only here, once the composite is whole.
            blurredBitmap = result;
            overlayView.setImageBitmap(result);
            // Setting this again lets the next startOverlayTask call build a new composite.
            overlayReady = true;
        }
    }

    /**
     * Cycles the alignment tag 1 (centre) to 2 (left) to 3 (right) and back to 1, updating the
     * preview gravity and the icon; a tag other than 1, 2 or 3 leaves everything as it was. The
     * tag is stored into the swatch on confirm.
     */
    final void toggleCenterAlign()
    {
        if (alignButton.getTag().equals(1))
        {
            overlayText.setGravity(Gravity.LEFT);
            alignButton.setImageResource(R.drawable.ic_align_left);
            alignButton.setTag(2);
        }
        else if (alignButton.getTag().equals(2))
        {
            overlayText.setGravity(Gravity.RIGHT);
            alignButton.setImageResource(R.drawable.ic_align_right);
            alignButton.setTag(3);
        }
        else if (alignButton.getTag().equals(3))
        {
            overlayText.setGravity(Gravity.CENTER);
            alignButton.setImageResource(R.drawable.ic_align_center);
            alignButton.setTag(1);
        }
    }

    /**
     * Draws the edited container to a bitmap, scales it to the source size and writes it as a
     * JPEG; returns the file path, "" on an Exception or null on any other Throwable.
     */
    private String saveOverlayBitmap()
    {
        Bitmap saveBitmap;
        String fileName;
        File directory;
        try
        {
            // A GL surface's pixels are not painted by View.draw, so the filtered image is copied
            // into snapshotView first for layoutToBitmap to capture.
            snapshotView.setImageBitmap(gpuImageView.getGPUImage().getBitmapWithFilterApplied());
            // The capture is scaled to the source size: a 400 x 800 portrait gets a 600 x 1000
            // container in onCreate, and that 600 x 1000 capture is squeezed back to 400 x 800,
            // padding included.
            saveBitmap = Bitmap.createScaledBitmap(layoutToBitmap(canvasContainer), imageWidth, imageHeight, true);
            // The name is eight date digits followed by the millisecond clock, so two saves made
            // in separate milliseconds never share a name.
            fileName = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.valueOf(System.currentTimeMillis()) + ".jpg";
            // The folder sits under the app's package directory in external storage and is created
            // with its parents when it is missing.
            directory = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + EditActivity.this.getPackageName() + "/.images");
            if (!directory.exists())
            {
                directory.mkdirs();
            }
        }
        catch (Exception e)
        {
            return "";
        }
        String imagePath = "";
        try
        {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The whole JPEG is encoded at quality 100 into memory before the file is opened, so a
            // compression failure leaves no file behind.
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            File file = new File(directory.getAbsolutePath() + File.separator + fileName);
            file.createNewFile();
            // try-with-resources closes the stream whether or not the write succeeds.
            try (FileOutputStream fo = new FileOutputStream(file))
            {
                fo.write(stream.toByteArray());
                fo.flush();
            }
            // The path is set only after the write has finished, so a failed write returns the
            // empty string set above.
            imagePath = directory.getAbsolutePath() + File.separator + fileName;
            return imagePath;
        }
        catch (Exception e)
        {
            Log.i("Photos to Collage", e.getMessage());
            return imagePath;
        }
        catch (Throwable e)
        {
            return null;
        }
        finally
        {
            // The snapshot is cleared again once the write ends, so the separate ImageView doesn't stay
            // over the live GPU view.
            canvasContainer.setDrawingCacheEnabled(false);
            snapshotView.setImageBitmap(null);
        }
    }

    /**
     * Toggles the shadow tag between 0 (off) and 1 (a white shadow of radius 1.6 offset 8 px right
     * and down) on the preview text; the tag is later stored into the swatch through setCircle.
     */
    final void toggleShadow()
    {
        if (shadowButton.getTag().equals(0))
        {
            shadowButton.setImageResource(R.drawable.ic_shadow_active);
            shadowButton.setTag(1);
            overlayText.setShadowLayer(1.6f, 8.0f, 8.0f, Color.WHITE);
        }
        else if (shadowButton.getTag().equals(1))
        {
            shadowButton.setTag(0);
            shadowButton.setImageResource(R.drawable.ic_shadow);
            overlayText.setShadowLayer(0f, 0f, 0f, Color.WHITE);
        }
    }

    /**
     * Every loader builds a new ThumbnailCallbacks, so the selection listener must be attached
     * again after each rebuild or taps would go unanswered.
     */
    private void attachCallback()
    {
        thumbnailAdapter.setCallback(new EditThumbnailSelectListener(this));
    }

    /**
     * Moves the slider and its floating label to a position; brightness (1) and temperature (6)
     * show progress minus 6 so their neutral 6 reads 0, and the other modes show the raw value.
     */
    final void updateSeekLabel(int progress)
    {
        try
        {
            valueSeekBar.setProgress(progress);
            if (activeSubMode == 1)
            {
                valueLabel.setText(String.valueOf(progress - 6));
            } else if (activeSubMode == 2)
            {
                valueLabel.setText(String.valueOf(progress));
            } else if (activeSubMode == 3)
            {
                valueLabel.setText(String.valueOf(progress));
            } else if (activeSubMode == 4)
            {
                valueLabel.setText(String.valueOf(progress));
            } else if (activeSubMode == 5)
            {
                valueLabel.setText(String.valueOf(progress));
            } else if (activeSubMode == 6)
            {
                valueLabel.setText(String.valueOf(progress - 6));
            } else if (activeSubMode == 7)
            {
                valueLabel.setText(String.valueOf(progress));
            }
            // The label follows the thumb: with a screen 1080 px wide and a 90 px thumb, stepWidth
            // is 75, so progress 8 gives a margin of 540 - 90 + 2 * 75 = 600 and progress 0 gives
            // 0. Any exception, such as a view not yet found, is ignored.
            RelativeLayout.LayoutParams textViewParams = (RelativeLayout.LayoutParams) valueLabel.getLayoutParams();
            textViewParams.setMargins(centerOffset - thumbSize + ((progress - 6) * stepWidth),
                    DimenUtils.dpToPx(EditActivity.this, 5), 0, 0);
            valueLabel.setLayoutParams(textViewParams);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Turns off the edit flag on every swatch, so the confirm path in onOptionsItemSelected finds
     * none left marked as being edited; used when text editing is cancelled.
     */
    private void clearEditState()
    {
        for (int i = 0; i < canvasLayout.getChildCount(); i++)
        {
            try
            {
                if (canvasLayout.getChildAt(i) instanceof ColorSwatchView)
                {
                    ((ColorSwatchView) canvasLayout.getChildAt(i)).setEdit(false);
                }
            }
            catch (Exception e)
            {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    private void startSave()
    {
        new SaveImageTask().execute();
    }

    /**
     * A name containing frame_00001 clears the preview. Any other name is loaded without its
     * thumb_ prefix, bounded by a square as wide as the container.
     */
    void updatePreview(String selectedThumbnail)
    {
        if (selectedThumbnail.contains("frame_00001"))
        {
            previewView.setImageBitmap(null);
        } else
        {
            Bitmap imageBitmap = BitmapLoader.load(EditActivity.this, new int[]{canvasContainer.getWidth(), canvasContainer.getWidth()}, selectedThumbnail.replace("thumb_", ""));
            previewView.setImageBitmap(imageBitmap);
        }
    }

    /**
     * Hiding the soft keyboard needs a focused view's window token; with no focused view this does
     * nothing.
     */
    final void hideKeyboard()
    {
        View focused = this.getCurrentFocus();
        if (focused != null)
        {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * The adaptive banner size takes a width in dp, so the pixel width is divided by density: 1080
     * px at density 2.75 gives 392 dp after truncation.
     */
    private com.google.android.gms.ads.AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Rebuilds the whole filter chain from the current levels, in this fixed order: gamma,
     * contrast, saturation, highlight/shadow, white balance, vignette, lookup. Each filter works
     * on the previous one's output, so changing the order changes the picture. Exceptions are
     * ignored, leaving the last filter in place.
     */
    final void applyFilters()
    {
        try
        {
            boolean hasFilters = false;

            GPUImageFilterGroup group = new GPUImageFilterGroup();

            if (brightnessLevel != 6)
            {
                // This reduces to gamma = 1 - (level - 6) * 0.4, so a higher level gives a lower
                // gamma: level 7 gives 0.6 and level 5 gives 1.4; level 6 is skipped, which would
                // have given the neutral 1.0.
                float brightnessFinal = 2.0f - (1.0f + ((brightnessLevel - 6) * 0.4f));
                GPUImageGammaFilter filter = new GPUImageGammaFilter();
                filter.setGamma(brightnessFinal);
                group.addFilter(filter);
                hasFilters = true;
            }

            if (contrastLevel != 0)
            {
                // Each step adds 0.4 to a neutral contrast of 1.0; level 3 gives 2.2.
                float contrastFinal = 1.0f + (contrastLevel * 0.4f);
                GPUImageContrastFilter filter = new GPUImageContrastFilter();
                filter.setContrast(contrastFinal);
                group.addFilter(filter);
                hasFilters = true;
            }

            if (saturationLevel != 0)
            {
                // The level is scaled by 0.4 with no offset, so level 5 gives 2.0; level 0 adds no
                // filter at all.
                float saturationFinal = saturationLevel * 0.4f;
                GPUImageSaturationFilter filter = new GPUImageSaturationFilter();
                filter.setSaturation(saturationFinal);
                group.addFilter(filter);
                hasFilters = true;
            }

            if (shadowLevel != 0 || highlightLevel != 0)
            {
                // shadowLevel feeds setHighlights as 1 - 0.08 * level and highlightLevel feeds
                // setShadows as 0.08 * level; shadowLevel 5 gives highlights 0.6, and
                // highlightLevel 5 gives shadows 0.4.
                float shadowFinal = 1.0f - (shadowLevel * 0.08f);
                float highlightFinal = highlightLevel * 0.08f;
                GPUImageHighlightShadowFilter filter = new GPUImageHighlightShadowFilter();
                filter.setHighlights(shadowFinal);
                filter.setShadows(highlightFinal);
                group.addFilter(filter);
                hasFilters = true;
            }

            if (temperatureLevel != 6)
            {
                // warmer steps are wider than cooler ones
                int perGap = temperatureLevel < 6 ? 200 : 400;
                // Level 3 gives (3 - 6) * 200 + 5000 = 4400, and level 9 gives 3 * 400 + 5000 =
                // 6200.
                float temperatureFinal = (temperatureLevel - 6) * perGap + 5000.0f;

                GPUImageWhiteBalanceFilter filter = new GPUImageWhiteBalanceFilter();
                filter.setTemperature(temperatureFinal);
                group.addFilter(filter);
                hasFilters = true;
            }

            if (vignetteLevel != 0)
            {
                PointF vignDir = new PointF();
                vignDir.x = 0.5f;
                vignDir.y = 0.5f;
                // The vignette is centred at the middle of the image in normalised coordinates,
                // painted black, and starts at 0.3; its end falls by 0.01 per level, so level 20
                // ends at 0.8.
                group.addFilter(new GPUImageVignetteFilter(vignDir, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 1.0f - (vignetteLevel * 0.01f)));
                hasFilters = true;
            }

            if (!selectedThumbnail.contains("thumb_effect_00001"))
            {
                GPUImageTwoInputFilter lookup = new GPUImageLookupFilter();
                // The lookup table is the thumbnail's name without thumb_ and with jpg swapped for
                // webp, so effects/thumb_effect_00004.jpg loads effects/effect_00004.webp at a 512
                // x 512 bound.
                lookup.setBitmap(BitmapLoader.load(this, new int[]{512, 512}, selectedThumbnail.replace("thumb_", "").replace("jpg", "webp")));
                group.addFilter(lookup);
                hasFilters = true;
            }
            if (hasFilters)
            {
                gpuImageView.setFilter(group);
                gpuImageView.requestRender();
                return;
            }
            // With no filter needed, a pass-through filter replaces the old group so that earlier
            // adjustments disappear from the view.
            gpuImageView.setFilter(new PassthroughFilter());
            gpuImageView.requestRender();
        } catch (Exception e)
        {

        }
    }

    /**
     * Sets the toolbar title to the name of the level that the slider controls; mode 0 or any
     * other value keeps the current title.
     */
    final void updateTitle()
    {
        try
        {
            if (activeSubMode == 1)
            {
                titleView.setText(getResources().getString(R.string.label_brightness));
            } else if (activeSubMode == 2)
            {
                titleView.setText(getResources().getString(R.string.label_contrast));
            } else if (activeSubMode == 3)
            {
                titleView.setText(getResources().getString(R.string.label_shadow));
            } else if (activeSubMode == 4)
            {
                titleView.setText(getResources().getString(R.string.label_highlight));
            } else if (activeSubMode == 5)
            {
                titleView.setText(getResources().getString(R.string.label_saturation));
            } else if (activeSubMode == 6)
            {
                titleView.setText(getResources().getString(R.string.label_temperature));
            } else if (activeSubMode == 7)
            {
                titleView.setText(getResources().getString(R.string.label_vignette));
            }
        } catch (Exception | OutOfMemoryError e)
        {

        }
    }

    /**
     * Lists the texts asset folder, prefixes each name with its folder so it can be opened as an
     * asset path, and shows the result in the shared thumbnail strip.
     */
    final void loadTextAssets()
    {
        try
        {
            assetNames = getAssets().list("texts");
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        if (assetNames != null)
        {
            for (int counter = 0; counter < assetNames.length; counter++)
            {
                assetNames[counter] = "texts/" + assetNames[counter];
            }
            thumbnailAdapter = new ThumbnailCallbacks(assetNames, this);
            thumbnailList.setAdapter(thumbnailAdapter);
            attachCallback();
        }
    }

    /**
     * The ad size must be set before loadAd, so the adaptive size is computed and applied first.
     */
    private void loadBannerAd()
    {
        com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID"); // test device id
        com.google.android.gms.ads.AdRequest adRequest = adRequestBuilder.build();

        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    /**
     * Only names containing thumb_effect_ become list entries; onCreate calls this last, so
     * effects are the list first shown.
     */
    final void loadEffectThumbs()
    {
        try
        {
            assetNames = getAssets().list("effects");
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        if (assetNames != null)
        {
            List<String> effects = new ArrayList<>();
            for (int counter = 0; counter < assetNames.length; counter++)
            {
                if (assetNames[counter].contains("thumb_effect_"))
                {
                    effects.add("effects/" + assetNames[counter]);
                }
            }
            assetNames = effects.toArray(new String[effects.size()]);
            thumbnailAdapter = new ThumbnailCallbacks(assetNames, this);
            thumbnailList.setAdapter(thumbnailAdapter);
            attachCallback();
        }
    }

    /**
     * Fonts have their own array, list and adapter, so this does not touch assetNames or the
     * thumbnail strip.
     */
    final void loadFontList()
    {
        try
        {
            fontNames = getAssets().list("fonts");
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        if (fontNames != null)
        {
            for (int counter = 0; counter < fontNames.length; counter++)
            {
                fontNames[counter] = "fonts/" + fontNames[counter];
            }
            ItemSelectList fontSelectAdapter = new ItemSelectList(fontNames, this);
            fontList.setAdapter(fontSelectAdapter);
            fontSelectAdapter.setCallback(new EditItemSelectListener(this));
        }

    }

    /**
     * Only files with thumb_ in their name are listed; updatePreview turns a chosen thumbnail back
     * into the full frame by dropping that prefix.
     */
    final void loadFrameThumbs()
    {
        try
        {
            assetNames = getAssets().list("frames");
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        if (assetNames != null)
        {
            List<String> assets = new ArrayList<>();
            for (int i = 0; i < assetNames.length; i++)
            {
                if (assetNames[i].contains("thumb_"))
                {
                    assets.add("frames/" + assetNames[i]);
                }
            }
            assetNames = assets.toArray(new String[assets.size()]);
            thumbnailAdapter = new ThumbnailCallbacks(assetNames, this);
            thumbnailList.setAdapter(thumbnailAdapter);
            attachCallback();
        }
    }

    /**
     * Switches the top tool buttons and the swatch layer together; every exit from an edit state
     * calls this with true.
     */
    void setControlsClickable(boolean isClickable)
    {
        resetButton.setClickable(isClickable);
        sizeButton.setClickable(isClickable);
        modeFourButton.setClickable(isClickable);
        textModeButton.setClickable(isClickable);
        modeFiveButton.setClickable(isClickable);
        circleButton.setClickable(isClickable);
        fontButton.setClickable(isClickable);
        canvasLayout.setClickable(isClickable);
    }

    /**
     * Exactly one of the six top buttons shows its active icon for modes 1 to 6; any other value
     * leaves the icons as they are.
     */
    void updateModeIcons(int activeSubMode)
    {
        if (activeSubMode == 1)
        {
            sizeButton.setImageResource(R.drawable.ic_size_active);
            fontButton.setImageResource(R.drawable.ic_font);
            resetButton.setImageResource(R.drawable.ic_reset);
            modeFourButton.setImageResource(R.drawable.ic_mode_four);
            modeFiveButton.setImageResource(R.drawable.ic_mode_five);
            circleButton.setImageResource(R.drawable.ic_circle);
        } else if (activeSubMode == 2)
        {
            sizeButton.setImageResource(R.drawable.ic_size);
            fontButton.setImageResource(R.drawable.ic_font_active);
            resetButton.setImageResource(R.drawable.ic_reset);
            modeFourButton.setImageResource(R.drawable.ic_mode_four);
            modeFiveButton.setImageResource(R.drawable.ic_mode_five);
            circleButton.setImageResource(R.drawable.ic_circle);
        } else if (activeSubMode == 3)
        {
            sizeButton.setImageResource(R.drawable.ic_size);
            fontButton.setImageResource(R.drawable.ic_font);
            resetButton.setImageResource(R.drawable.ic_reset_active);
            modeFourButton.setImageResource(R.drawable.ic_mode_four);
            modeFiveButton.setImageResource(R.drawable.ic_mode_five);
            circleButton.setImageResource(R.drawable.ic_circle);
        } else if (activeSubMode == 4)
        {
            sizeButton.setImageResource(R.drawable.ic_size);
            fontButton.setImageResource(R.drawable.ic_font);
            resetButton.setImageResource(R.drawable.ic_reset);
            modeFourButton.setImageResource(R.drawable.ic_mode_four_active);
            modeFiveButton.setImageResource(R.drawable.ic_mode_five);
            circleButton.setImageResource(R.drawable.ic_circle);
        } else if (activeSubMode == 5)
        {
            sizeButton.setImageResource(R.drawable.ic_size);
            fontButton.setImageResource(R.drawable.ic_font);
            resetButton.setImageResource(R.drawable.ic_reset);
            modeFourButton.setImageResource(R.drawable.ic_mode_four);
            modeFiveButton.setImageResource(R.drawable.ic_mode_five_active);
            circleButton.setImageResource(R.drawable.ic_circle);
        } else if (activeSubMode == 6)
        {
            sizeButton.setImageResource(R.drawable.ic_size);
            fontButton.setImageResource(R.drawable.ic_font);
            resetButton.setImageResource(R.drawable.ic_reset);
            modeFourButton.setImageResource(R.drawable.ic_mode_four);
            modeFiveButton.setImageResource(R.drawable.ic_mode_five);
            circleButton.setImageResource(R.drawable.ic_circle_active);
        }
    }

    /**
     * Fits the image inside 200 px on its longer side, keeping the aspect ratio with integer
     * division: 512 x 256 becomes 200 x 100 and 300 x 600 becomes 100 x 200. The asset name
     * becomes the swatch tag.
     */
    void addEditableSwatch(String name)
    {
        ColorSwatchView newSwatch = new ColorSwatchView(this, true);
        canvasLayout.addView(newSwatch);
        Bitmap filterBitmap = BitmapLoader.load(EditActivity.this, new int[]{512, 512}, name);
        if (filterBitmap.getWidth() >= filterBitmap.getHeight())
        {
            filterBitmap = BitmapUtils.scale(filterBitmap, 200, (filterBitmap.getHeight() * 200) / filterBitmap.getWidth());
        } else
        {
            filterBitmap = BitmapUtils.scale(filterBitmap, (filterBitmap.getWidth() * 200) / filterBitmap.getHeight(), 200);
        }
        newSwatch.setImage(filterBitmap, true);
        newSwatch.setTag(name);
    }

    /**
     * Frames are forced to 250 x 250 whatever their shape; the width and height are read before
     * scaling.
     */
    void addFrameSwatch(String name)
    {
        ColorSwatchView newSwatch = new ColorSwatchView(this, false);
        canvasLayout.addView(newSwatch);
        Bitmap newBitmap = BitmapLoader.load(EditActivity.this, new int[]{512, 512}, name);
        int width = newBitmap.getWidth();
        int height = newBitmap.getHeight();
        newBitmap = BitmapUtils.scale(newBitmap, 250, 250);
        newSwatch.setImage(newBitmap, true);
        newSwatch.setTag(name);
    }

    /**
     * Same 200 px fit as addEditableSwatch, but the swatch is created with false instead of true.
     */
    void addStickerSwatch(String name)
    {
        ColorSwatchView newSwatch = new ColorSwatchView(this, false);
        canvasLayout.addView(newSwatch);
        Bitmap newBitmap = BitmapLoader.load(EditActivity.this, new int[]{512, 512}, name);
        if (newBitmap.getWidth() >= newBitmap.getHeight())
        {
            newBitmap = BitmapUtils.scale(newBitmap, 200, (newBitmap.getHeight() * 200) / newBitmap.getWidth());
        } else
        {
            newBitmap = BitmapUtils.scale(newBitmap, (newBitmap.getWidth() * 200) / newBitmap.getHeight(), 200);
        }
        newSwatch.setImage(newBitmap, true);
        newSwatch.setTag(name);
    }

    /**
     * Adds the rendered text as a new swatch tagged text and stores its colour, font, string,
     * alignment tag and shadow tag, which dispatchTouchEvent reads back when the swatch is opened
     * again.
     */
    private void addBitmapSwatch(Bitmap image)
    {
        ColorSwatchView newSwatch = new ColorSwatchView(this, true);
        canvasLayout.addView(newSwatch);
        newSwatch.setImage(image, true);
        newSwatch.setTag("text");
        newSwatch.setColor(textColor);
        newSwatch.setFont(fontPath);
        newSwatch.setText(currentText);
        newSwatch.setAlign((Integer) alignButton.getTag());
        newSwatch.setCircle((Integer) shadowButton.getTag());
    }

    /**
     * Focusability serves as the selection flag: dispatchTouchEvent answers handle presses only on
     * a focusable swatch, so clearing it on all swatches deselects them.
     */
    private void clearSwatchFocus()
    {
        for (int i = 0; i < canvasLayout.getChildCount(); i++)
        {
            try
            {
                if (canvasLayout.getChildAt(i) instanceof ColorSwatchView)
                {
                    canvasLayout.getChildAt(i).setFocusable(false);
                }
            }
            catch (Exception e)
            {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    /**
     * An empty argument means keep the current value, so callers can change one attribute at a
     * time; each non-empty value updates both the preview and the stored field used when the
     * swatch is saved.
     */
    final void applyTextStyle(String newColor, String newFont, String newString)
    {
        if (!newString.equals(""))
        {
            overlayText.setText(newString);
            textInput.setText(newString);
            currentText = newString;
        }
        if (!newColor.equals(""))
        {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            overlayText.setTextColor(Color.parseColor(newColor));
            textColor = newColor;
        }
        if (!newFont.equals(""))
        {
            overlayText.setTypeface(Typeface.createFromAsset(getAssets(), newFont));
            fontPath = newFont;
        }
    }

    /**
     * Needs screenWidth, valueSeekBar and tickLayer to be set first, which onCreate does before
     * calling it. The thumb is 30 dp square, and the ticks are a third of that and sit one and a
     * third thumbs below the top.
     */
    private void setupSeekBar()
    {
        try
        {
            Bitmap imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.seek_thumb);
            thumbSize = DimenUtils.dpToPx(EditActivity.this, 30);
            BitmapDrawable thumbDrawable = new BitmapDrawable(getResources(), BitmapUtils.scale(imageBitmap, thumbSize, thumbSize));
            valueSeekBar.setThumb(thumbDrawable);
            // With a 90 px thumb: ticks are 30 px, their top margin is 120, the first tick's left
            // margin is 75 and each next tick is 75 px further on a 1080 px screen, ending at 975.
            int thumbOffset = thumbSize / 3;
            int tickThumbSize = thumbSize + thumbOffset;
            centerOffset = screenWidth / 2;
            stepWidth = (screenWidth - (thumbSize * 2)) / 12;
            int tickOffset = thumbSize - (thumbOffset / 2);
            // one tick mark for each of the 13 seek positions
            for (int i = 0; i < 13; i++)
            {
                RelativeLayout.LayoutParams tickParams = new RelativeLayout.LayoutParams(thumbOffset, thumbOffset);
                tickParams.setMargins(tickOffset, tickThumbSize, 0, 0);
                ImageView tickView = new ImageView(EditActivity.this);
                tickView.setLayoutParams(tickParams);
                tickView.setImageBitmap(imageBitmap);
                tickLayer.addView(tickView);
                tickOffset = tickOffset + stepWidth;
            }
            // The slider is raised above the tick images added to tickLayer, so the ticks do not
            // cover it or take its touches.
            valueSeekBar.bringToFront();
            valueSeekBar.setOnSeekBarChangeListener(new EditSeekBarListener(this));
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Must run after setContentView because setupToolbar looks up the toolbar views. The bar
     * height is 50 dp in pixels, the colours and title come from the intent's extras, and the
     * defaults are the app's own colour resources and the edit title.
     */
    @SuppressLint("PrivateResource")
    private void readToolbarArgs(Intent intent)
    {
        toolbarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources().getDisplayMetrics());

        toolbarColor = intent.getIntExtra("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.toolbar_color));
        toolbarWidgetColor = intent.getIntExtra("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(this, R.color.toolbar_widget_color));
        toolbarTitle = intent.getStringExtra("com.yalantis.ucrop.UcropToolbarTitleText");
        toolbarTitle = !TextUtils.isEmpty(toolbarTitle) ? toolbarTitle
                : getResources().getString(R.string.title_edit);
        setupToolbar();
    }

    /**
     * The close icon is mutated before tinting so that the colour filter stays on this copy and
     * does not reach other users of the same drawable.
     */
    private void setupToolbar()
    {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setTitleTextColor(toolbarWidgetColor);

        titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setTextColor(toolbarWidgetColor);
        titleView.setText(toolbarTitle);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), ViewUtils.FONT_PATH));

        Drawable navIcon = ContextCompat.getDrawable(this, R.drawable.ic_close).mutate();
        navIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(navIcon);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            // The framework title is hidden because titleView inside the toolbar shows the title
            // and is changed by each edit state.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        defaultMenuVisible = false;
    }

    /**
     * Touches are read here only when no text panel, blur panel or slider toolbar is open. The
     * event is always passed on to super afterwards, so views such as the swatches still receive
     * it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        if (textPanel.getVisibility() == View.GONE
                && lowerPanel.getVisibility() == View.GONE && subToolbarLayout.getVisibility() == View.GONE)
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                touchHandled = false;
                // Screen coordinates are made relative to canvasLayout, the space the swatches'
                // handle tests and content rectangles use.
                int xPos = (int) event.getX() - ViewUtils.leftOffset(canvasLayout);
                int yPos = (int) event.getY() - ViewUtils.topOffset(canvasLayout);

                // Children are tested from last to first, so the one drawn on top wins when
                // swatches overlap; the first hit ends the loop.
                for (int i = canvasLayout.getChildCount() - 1; i >= 0; i--)
                {
                    try
                    {
                        if (canvasLayout.getChildAt(i) instanceof ColorSwatchView)
                        {
                            ColorSwatchView child = ((ColorSwatchView) canvasLayout.getChildAt(i));

                            // Resize and rotate handles count only on the selected (focusable)
                            // swatch; the press is marked as handled and left for the swatch
                            // itself.
                            boolean canAccessHandle = ((child.isOnResizeHandle(xPos, yPos) && child.isFocusable()) || (child.isOnRotateHandle(xPos, yPos) && child.isFocusable()));

                            if (canAccessHandle)
                            {
                                touchHandled = true;
                                break;
                            }
                            if (child.isOnEditHandle(xPos, yPos) && child.isFocusable())
                            {
                                touchHandled = true;
                                // A swatch with no text (a sticker or frame) gets the colour
                                // palette in the thumbnail strip; a text swatch opens the text
                                // panel with its saved settings.
                                if (child.getText().equals(""))
                                {
                                    colorPalette = new ColorPalette(paletteColors, EditActivity.this, thumbnailList.getHeight());
                                    thumbnailList.setAdapter(colorPalette);
                                    colorPalette.setCallback(new EditColorSelectListener(EditActivity.this));
                                } else
                                {
                                    EditActivity.this.titleView.setText(getResources().getString(R.string.title_text));
                                    // editState 1 and the swatch's edit flag go together:
                                    // confirming in onOptionsItemSelected looks for the swatch
                                    // whose flag is set and writes the new text into it.
                                    EditActivity.this.editState = 1;
                                    child.setEdit(true);
                                    saveMenuItem.setIcon(confirmIcon);
                                    textPanel.setVisibility(View.VISIBLE);
                                    fontList.setVisibility(View.GONE);
                                    textInput.setVisibility(View.VISIBLE);
                                    // The swatch's stored alignment and shadow tags are copied to
                                    // the two buttons, and the preview gets the matching gravity
                                    // and shadow, so the panel opens as the text was saved.
                                    alignButton.setTag(child.getAlign());

                                    textInput.requestFocus();

                                    if (alignButton.getTag().equals(1))
                                    {
                                        overlayText.setGravity(Gravity.CENTER);
                                        alignButton.setImageResource(R.drawable.ic_align_center);
                                    } else if (alignButton.getTag().equals(2))
                                    {
                                        overlayText.setGravity(Gravity.LEFT);
                                        alignButton.setImageResource(R.drawable.ic_align_left);
                                    } else if (alignButton.getTag().equals(3))
                                    {
                                        overlayText.setGravity(Gravity.RIGHT);
                                        alignButton.setImageResource(R.drawable.ic_align_right);
                                    }
                                    shadowButton.setTag(child.getCircle());
                                    if (shadowButton.getTag().equals(0))
                                    {
                                        shadowButton.setImageResource(R.drawable.ic_shadow);
                                        overlayText.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                                    } else if (shadowButton.getTag().equals(1))
                                    {
                                        shadowButton.setImageResource(R.drawable.ic_shadow_active);
                                        overlayText.setShadowLayer(1.6f, 8, 8f, Color.WHITE);
                                    }
                                    // Colour, font and text are applied last, after the gravity
                                    // and shadow, so the preview is complete before the keyboard
                                    // opens.
                                    applyTextStyle(child.getColor(), child.getFont(), child.getText());

                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                                }
                                break;
                            }
                            if (child.isOnMoveHandle(xPos, yPos) && child.isFocusable())
                            {
                                touchHandled = true;
                                break;
                            }
                            // A tap on the swatch body selects it: all other swatches lose focus
                            // and this one is raised to the top.
                            if (child.getContentRect().contains((float) xPos, (float) yPos))
                            {
                                touchHandled = true;
                                if (!child.isFocusable())
                                {
                                    clearSwatchFocus();
                                    child.setFocusable(true);
                                    child.bringToFront();
                                }
                                // a second tap within 300 ms opens the text for editing
                                if (doubleTapPending && (System.currentTimeMillis() - lastTapTime) <= 300L)
                                {
                                    // Example: the first tap at 1000 ms arms the check; a second
                                    // at 1250 ms is 250 ms later and opens editing, while one at
                                    // 1400 ms falls to the else branch and re-arms the check with
                                    // the new time.
                                    doubleTapPending = false;
                                    if (!child.getText().equals(""))
                                    {
                                        EditActivity.this.titleView.setText(getResources().getString(R.string.title_text));
                                        EditActivity.this.editState = 1;
                                        child.setEdit(true);
                                        textPanel.setVisibility(View.VISIBLE);
                                        fontList.setVisibility(View.GONE);
                                        textInput.setVisibility(View.VISIBLE);
                                        alignButton.setTag(child.getAlign());

                                        textInput.requestFocus();

                                        if (alignButton.getTag().equals(1))
                                        {
                                            overlayText.setGravity(Gravity.CENTER);
                                            alignButton.setImageResource(R.drawable.ic_align_center);
                                        } else if (alignButton.getTag().equals(2))
                                        {
                                            overlayText.setGravity(Gravity.LEFT);
                                            alignButton.setImageResource(R.drawable.ic_align_left);
                                        } else if (alignButton.getTag().equals(3))
                                        {
                                            overlayText.setGravity(Gravity.RIGHT);
                                            alignButton.setImageResource(R.drawable.ic_align_right);
                                        }

                                        shadowButton.setTag(child.getCircle());
                                        if (shadowButton.getTag().equals(0))
                                        {
                                            shadowButton.setImageResource(R.drawable.ic_shadow);
                                            overlayText.setShadowLayer(0f, 0f, 0f, Color.WHITE);
                                        } else if (shadowButton.getTag().equals(1))
                                        {
                                            shadowButton.setImageResource(R.drawable.ic_shadow_active);
                                            overlayText.setShadowLayer(1.6f, 8, 8f, Color.WHITE);
                                        }
                                        applyTextStyle(child.getColor(), child.getFont(), child.getText());

                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                                    }
                                } else
                                {
                                    doubleTapPending = true;
                                    lastTapTime = System.currentTimeMillis();
                                }
                                break;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        Log.i("Photos to Collage", e.getMessage());
                    }
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                // The strip is the full screen width over the thumbnail list's vertical span.
                Rect textRect = new Rect(0, thumbnailList.getTop(), screenWidth, thumbnailList.getTop() + thumbnailList.getHeight());
                // A release not claimed by a swatch deselects every swatch, except when the colour
                // palette is showing and the finger lifts inside its strip, so a swatch stays
                // selected while a colour is picked for it.
                if (!touchHandled && (thumbnailList.getAdapter() != colorPalette || !textRect.contains((int) event.getX(), (int) event.getY())))
                {
                    clearSwatchFocus();
                }
            }
        }
        boolean result = false;
        try
        {
            // Exceptions thrown while passing the event on are ignored, and the event then reports
            // as not handled.
            result = super.dispatchTouchEvent(event);
        } catch (Exception ignored)
        {

        }
        return result;
    }

    /**
     * Centres the blur patch on the touch point and clamps it at the left and top: with a 432 px
     * patch, a touch at (100, 300) becomes (-116, 84), then (0, 84). A coordinate past the
     * source's width or height is pulled back to 10 px inside it.
     */
    final void startOverlayTask()
    {
        if (touchX != -1 && touchY != -1 && overlayReady)
        {
            touchX = touchX - (overlayBitmap.getWidth() / 2);
            touchY = touchY - (overlayBitmap.getHeight() / 2);
            if (touchX < 0)
            {
                touchX = 0;
            }

            if (touchY < 0)
            {
                touchY = 0;
            }

            if (touchX > sourceBitmap.getWidth())
            {
                touchX = sourceBitmap.getWidth() - 10;
            }
            if (touchY > sourceBitmap.getHeight())
            {
                touchY = sourceBitmap.getHeight() - 10;
            }
            new OverlayBitmapTask(touchX, touchY).execute();
        }
    }

    /**
     * Clears the active flags of this and two other screens and refreshes the shared adapter;
     * finishing without setResult returns RESULT_CANCELED to the caller.
     */
    @Override
    public void onBackPressed()
    {
        saveRequested = false;
        ImageListAdapter.active = false;
        PhotoChooseActivity.active = false;
        active = false;
        VideoCreatingActivity.imageAdapter.refresh();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the window draws its own system bar backgrounds, so the navigation
        // bar can be painted black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.BLACK);
        }
        setContentView(R.layout.activity_edit);
        Intent intent = getIntent();
        // The intent carries a list of file paths; the one at VideoCreatingActivity.currentIndex
        // is the image edited here.
        imageUris = intent.getStringArrayListExtra("ImageUri");
        readToolbarArgs(intent);

        active = true;

        imageRecycler = findViewById(R.id.imageRecycler);

        adContainer = findViewById(R.id.adContainer);
        // The first ad library's banner is used when its id is set, the Google banner only when
        // that id is empty and a unit id is set, and no ad otherwise; matches("") is true only for
        // an empty string.
        if (!AdManager.appId.matches(""))
        {
            AdView adView = new AdView(this, AdManager.appId, AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();
        }
        else if (!AdManager.bannerAdUnitId.matches(""))
        {
            adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdUnitId(AdManager.bannerAdUnitId);
            adContainer.addView(adView);
            loadBannerAd();
        }

        LinearLayoutManager imageListLayoutManager = new LinearLayoutManager(this);
        imageListLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        imageRecycler.setLayoutManager(imageListLayoutManager);
        imageRecycler.setAdapter(VideoCreatingActivity.imageAdapter);
        ImageListAdapter.active = true;
        PhotoChooseActivity.active = true;
        VideoCreatingActivity.imageAdapter.refresh();

        saveRequested = false;

        screenWidth = DimenUtils.screenWidth(this);

        try
        {
            // A failed decode returns null, and an exception is logged; both lead to the check
            // below.
            sourceBitmap = BitmapFactory.decodeFile(imageUris.get(VideoCreatingActivity.currentIndex));
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // An undecodable image closes the editor, since its views and listeners are never set up.
        if (sourceBitmap == null)
        {
            try
            {
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            finish();
            return;
        }

        confirmIcon = ContextCompat.getDrawable(EditActivity.this, R.drawable.ic_confirm);
        // Both icons are mutated before tinting so their colour filters do not change other uses
        // of the same drawables.
        confirmIcon.mutate();
        confirmIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        saveIcon = ContextCompat.getDrawable(EditActivity.this, R.drawable.ic_save);
        saveIcon.mutate();
        saveIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);

        canvasLayout = findViewById(R.id.swatchLayout);

        canvasContainer = findViewById(R.id.canvasContainer);

        imageWidth = sourceBitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();

        // Small images get 200 px of padding on each axis (portraits up to 550 x 970, landscapes
        // up to 500 x 500, both above 100): 400 x 800 gets a 600 x 1000 container. Squares fill
        // the parent, and other sizes use their exact pixel size.
        if (imageHeight > imageWidth)
        {
            if (imageWidth > 100 && imageHeight > 100 && imageWidth < 550 && imageHeight < 970)
            {
                canvasParams = new RelativeLayout.LayoutParams(imageWidth + 200, imageHeight + 200);
                canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            else
            {
                canvasParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
                canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        }
        else if (imageWidth == imageHeight)
        {
            canvasParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        else if (imageWidth > imageHeight)
        {
            if (imageWidth > 100 && imageHeight > 100 && imageWidth < 500 && imageHeight < 500)
            {
                canvasParams = new RelativeLayout.LayoutParams(imageWidth + 200, imageHeight + 200);
                canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            else
            {
                canvasParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
                canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        }

        canvasContainer.setLayoutParams(canvasParams);

        gpuImageView = findViewById(R.id.gpuimage);
        // The filters from applyFilters act on this image; state 2 replaces it with the blurred
        // composite when confirmed.
        gpuImageView.setImage(sourceBitmap);
        snapshotView = findViewById(R.id.snapshotView);

        // The patch used by OverlayBitmapTask is a square two-fifths of the screen width, 432 px
        // on a 1080 px screen; marking it ready allows the first composite.
        overlayBitmap = BitmapLoader.loadResource(this, new int[]{300, 300}, R.drawable.blur_overlay);
        overlayBitmap = BitmapUtils.scale(overlayBitmap, screenWidth * 2 / 5, screenWidth * 2 / 5);
        overlayReady = true;

        thumbnailList = findViewById(R.id.thumbnailList);
        previewView = findViewById(R.id.previewView);

        thumbnailList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        resetButton = findViewById(R.id.resetButton);
        resetButton.setOnClickListener(new EditResetTextListener(this));

        fontButton = findViewById(R.id.fontButton);
        fontButton.setOnClickListener(new EditTopFontListener(this));

        sizeButton = findViewById(R.id.sizeButton);
        sizeButton.setOnClickListener(new EditTopSizeListener(this));

        modeFourButton = findViewById(R.id.modeFourButton);
        modeFourButton.setOnClickListener(new EditModeFourClickListener(this));

        modeFiveButton = findViewById(R.id.modeFiveButton);
        modeFiveButton.setOnClickListener(new EditModeFiveClickListener(this));

        textModeButton = findViewById(R.id.textModeButton);
        textModeButton.setOnClickListener(new EditTextModeClickListener(this));

        circleButton = findViewById(R.id.circleButton);
        circleButton.setOnClickListener(new EditTopCircleListener(this));

        textPanel = findViewById(R.id.containerLayout);
        fontList = findViewById(R.id.rvFont);
        overlayText = findViewById(R.id.textOverlay);
        textInput = findViewById(R.id.editText);
        ImageView clearTextButton = findViewById(R.id.clearTextButton);
        clearTextButton.setOnClickListener(new EditClearTextListener(this));
        // The input box uses a font asset of its own, separate from the font chosen for the
        // preview text.
        Typeface bolderFont = Typeface.createFromAsset(getAssets(), "fonts/always forever.ttf");
        textInput.setTypeface(bolderFont);
        textInput.addTextChangedListener(new EditTextWatcher(this));

        ImageView doneButton = findViewById(R.id.doneButton);
        doneButton.setOnClickListener(new EditCloseListener(this));

        ImageView cancelButton = findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new EditBackListener(this));

        alignButton = findViewById(R.id.alignButton);
        alignButton.setOnClickListener(new EditAlignListener(this));

        shadowButton = findViewById(R.id.shadowButton);
        shadowButton.setOnClickListener(new EditShadowListener(this));

        lowerPanel = findViewById(R.id.centerPanel);
        // The blur panel shares the container's params object, so it gets the same size and
        // centring and lies exactly over the image.
        canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        lowerPanel.setLayoutParams(canvasParams);

        overlayView = findViewById(R.id.overlayView);
        overlayView.setOnTouchListener(new EditOverlayTouchListener(this));

        mode1Button = findViewById(R.id.mode1Button);
        mode2Button = findViewById(R.id.mode2Button);
        mode3Button = findViewById(R.id.mode3Button);
        mode6Button = findViewById(R.id.mode6Button);
        mode4Button = findViewById(R.id.mode4Button);
        mode5Button = findViewById(R.id.mode5Button);
        mode7Button = findViewById(R.id.mode7Button);

        mainToolbarLayout = findViewById(R.id.toolbarLayout);
        subToolbarLayout = findViewById(R.id.toolbarLayout2);

        tickLayer = findViewById(R.id.seekbarTicksLayer);

        valueSeekBar = findViewById(R.id.valueSeekBar);
        valueLabel = findViewById(R.id.seekLabel);

        // The slider is set up only after screenWidth and its three views have been found, because
        // it reads all of them.
        setupSeekBar();

        mode1Button.setOnClickListener(new EditSetMode1Listener(this));
        mode2Button.setOnClickListener(new EditSetMode2Listener(this));
        mode3Button.setOnClickListener(new EditSetMode3Listener(this));
        mode4Button.setOnClickListener(new EditSetMode4Listener(this));
        mode5Button.setOnClickListener(new EditSetMode5Listener(this));
        mode6Button.setOnClickListener(new EditSetMode6Listener(this));
        mode7Button.setOnClickListener(new EditSetMode7Listener(this));

        // The effect thumbnails are the first list shown in the strip.
        loadEffectThumbs();
    }

    /**
     * Lists every file in the stickers folder without filtering and shows them in the thumbnail
     * strip with a new adapter and listener.
     */
    final void loadStickerThumbs()
    {
        try
        {
            assetNames = getAssets().list("stickers");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        if (assetNames != null)
        {
            for (int i = 0; i < assetNames.length; i++)
            {
                assetNames[i] = "stickers/" + assetNames[i];
            }
            thumbnailAdapter = new ThumbnailCallbacks(assetNames, this);
            thumbnailList.setAdapter(thumbnailAdapter);
            attachCallback();
        }
    }

    /**
     * The loader item's icon is mutated and started as an animation. The save item is kept in
     * saveMenuItem because onOptionsItemSelected and onKeyDown swap its icon between save and
     * confirm.
     */
    @Override
    @SuppressLint("PrivateResource")
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.menu_edit, menu);
        MenuItem menuSaveItem = menu.findItem(R.id.menu_loader);
        Drawable menuItemLoader = menuSaveItem.getIcon();
        if (menuItemLoader != null)
        {
            try
            {
                menuItemLoader.mutate();
                menuSaveItem.setIcon(menuItemLoader);
            } catch (IllegalStateException e)
            {
                Log.i("Photos to Collage", e.getMessage());
            }
            ((Animatable) menuSaveItem.getIcon()).start();
        }
        saveMenuItem = menu.findItem(R.id.menu_save);
        saveMenuItem.setIcon(saveIcon);
        return true;
    }

    /**
     * Back in states 1 to 3 cancels that state and returns false without reaching super.onKeyDown.
     * In state 0 it leaves the screen through onBackPressed, and any other editState value goes
     * straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (editState != 0)
            {
                if (editState == 1)
                {
                    // Dropping the edit flag means the next confirm creates a new text swatch
                    // instead of rewriting this one.
                    clearEditState();
                    editState = 0;
                    textPanel.setVisibility(View.GONE);
                }
                else if (editState == 2)
                {
                    editState = 0;
                    lowerPanel.setVisibility(View.GONE);
                    overlayView.setVisibility(View.GONE);
                }
                else if (editState == 3)
                {
                    // The slider changes are discarded: the last committed levels are restored and
                    // the filter chain is rebuilt from them.
                    brightnessLevel = savedBrightnessLevel;
                    contrastLevel = savedContrastLevel;
                    shadowLevel = savedShadowLevel;
                    highlightLevel = savedHighlightLevel;
                    saturationLevel = savedSaturationLevel;
                    temperatureLevel = savedTemperatureLevel;
                    vignetteLevel = savedVignetteLevel;
                    applyFilters();
                    editState = 0;
                    activeSubMode = 0;
                    mainToolbarLayout.setVisibility(View.VISIBLE);
                    thumbnailList.setVisibility(View.VISIBLE);
                    subToolbarLayout.setVisibility(View.GONE);
                    tickLayer.setVisibility(View.GONE);
                }
                else
                {
                    return super.onKeyDown(keyCode, event);
                }
                titleView.setText(getResources().getString(R.string.title_edit));
                setControlsClickable(true);
                saveMenuItem.setIcon(saveIcon);
                Drawable mResetIcon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_close).mutate();
                mResetIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationIcon(mResetIcon);
                return false;
            }
            saveRequested = false;
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * What save and home mean depends on editState; every branch except state 0 ends by returning
     * to state 0, and every path restores the save icon and the close navigation icon before
     * calling super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (editState == 0)
        {
            if (item.getItemId() == R.id.menu_save)
            {
                saveRequested = true;
                startSave();
            }
            else if (item.getItemId() == android.R.id.home)
            {
                onBackPressed();
            }
        }
        else if (editState == 1)
        {
            if (item.getItemId() == R.id.menu_save)
            {
                boolean invalidated = false;
                // The rendered preview, not the raw input, becomes the swatch image; empty text
                // adds or changes nothing.
                currentText = overlayText.getText().toString();
                if (!currentText.equals(""))
                {
                    // The bitmap is taken from the high-quality drawing cache before the cache is
                    // turned off again.
                    overlayText.setDrawingCacheEnabled(true);
                    overlayText.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    Bitmap tmpText = Bitmap.createBitmap(overlayText.getDrawingCache());
                    overlayText.setDrawingCacheEnabled(false);
                    // The first swatch still marked as being edited gets the new image and
                    // settings; when none is marked, a new text swatch is added below.
                    for (int i = 0; i < canvasLayout.getChildCount(); i++)
                    {
                        try {
                        if (canvasLayout.getChildAt(i) instanceof ColorSwatchView)
                        {
                            if (((ColorSwatchView) canvasLayout.getChildAt(i)).isEditing())
                            {
                                ((ColorSwatchView) canvasLayout.getChildAt(i)).setEdit(false);
                                ((ColorSwatchView) canvasLayout.getChildAt(i)).setText(currentText);
                                ((ColorSwatchView) canvasLayout.getChildAt(i)).setColor(textColor);
                                ((ColorSwatchView) canvasLayout.getChildAt(i)).setFont(fontPath);
                                ((ColorSwatchView) canvasLayout.getChildAt(i)).setAlign((Integer) alignButton.getTag());
                                ((ColorSwatchView) canvasLayout.getChildAt(i)).setCircle((Integer) shadowButton.getTag());
                                ((ColorSwatchView) canvasLayout.getChildAt(i)).setImage(tmpText, false);
                                invalidated = true;
                                break;
                            }
                        }}
                        catch (Exception ex)
                        {
                            Log.i("Photos to Collage", ex.getMessage());
                        }
                    }
                    if (!invalidated)
                    {
                        addBitmapSwatch(tmpText);
                    }
                }
            } else if (item.getItemId() == android.R.id.home)
            {
                // Home discards the edit and clears every swatch's edit flag, so the text panel's
                // changes are not saved into any swatch.
                clearEditState();
            }
            textPanel.setVisibility(View.GONE);
            editState = 0;
            titleView.setText(getResources().getString(R.string.title_edit));
            setControlsClickable(true);
            hideKeyboard();
        } else if (editState == 2)
        {
            if (item.getItemId() == R.id.menu_save)
            {
                // The composite becomes the image the filters act on; with any other item the view
                // keeps its current image.
                gpuImageView.setImage(blurredBitmap);
            }
            thumbnailList.setVisibility(View.VISIBLE);
            lowerPanel.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
            editState = 0;
            titleView.setText(getResources().getString(R.string.title_edit));
            setControlsClickable(true);
        } else if (editState == 3)
        {
            if (item.getItemId() == R.id.menu_save)
            {
                // Save makes the live levels the new rollback point; any other item restores the
                // previous one and re-applies it.
                savedBrightnessLevel = brightnessLevel;
                savedContrastLevel = contrastLevel;
                savedShadowLevel = shadowLevel;
                savedHighlightLevel = highlightLevel;
                savedSaturationLevel = saturationLevel;
                savedTemperatureLevel = temperatureLevel;
                savedVignetteLevel = vignetteLevel;
            } else
            {
                brightnessLevel = savedBrightnessLevel;
                contrastLevel = savedContrastLevel;
                shadowLevel = savedShadowLevel;
                highlightLevel = savedHighlightLevel;
                saturationLevel = savedSaturationLevel;
                temperatureLevel = savedTemperatureLevel;
                vignetteLevel = savedVignetteLevel;
                applyFilters();
            }
            mainToolbarLayout.setVisibility(View.VISIBLE);
            thumbnailList.setVisibility(View.VISIBLE);
            subToolbarLayout.setVisibility(View.GONE);
            tickLayer.setVisibility(View.GONE);
            editState = 0;
            activeSubMode = 0;
            titleView.setText(getResources().getString(R.string.title_edit));
            setControlsClickable(true);
        }
        saveMenuItem.setIcon(saveIcon);
        Drawable mResetIcon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_close).mutate();
        mResetIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(mResetIcon);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Exactly one of the two items is visible: the loader while defaultMenuVisible is true,
        // save otherwise.
        menu.findItem(R.id.menu_save).setVisible(!defaultMenuVisible);
        menu.findItem(R.id.menu_loader).setVisible(defaultMenuVisible);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Request code 102 is kept here, and all other codes go to super; a grant for 102 starts
        // no further work in this method.
        if (requestCode != 102)
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
        }
    }

    /**
     * Renders the view and its children into a new ARGB_8888 bitmap of the view's current laid-out
     * size; a view with zero width or height makes createBitmap throw, which saveOverlayBitmap
     * turns into an empty path.
     */
    public Bitmap layoutToBitmap(RelativeLayout editedView)
    {
        Bitmap pic = Bitmap.createBitmap(editedView.getWidth(), editedView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(pic);
        editedView.draw(c);
        return pic;
    }
}
