/*
 * Drives the photo editor under Robolectric. Setup opens a template in the video screen, places a
 * generated photo in the first slot and taps that slot again, so the editor is built from the
 * intent the video screen starts. The helpers click views, move the value seek bar, and tap
 * thumbnails or canvas swatches, and most of them then run the main looper so posted work has
 * finished before assertions run. Assertions read the editor's level fields and edit state, the
 * filter group on the static GPU image view, and the static canvas layout, where stickers and
 * saved text appear as swatches.
 */
package com.teltelin.maker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.maker.R;
import com.teltelin.maker.TestMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import widgets.ColorSwatchView;
import widgets.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The template screen that launches the editor; the last test sends an editor result back into
     * it.
     */
    private VideoCreatingActivity video;
    /**
     * Kept so a test can build a second editor from the same launch, for example after breaking
     * the slot's image file.
     */
    private Intent editorIntent;
    private EditActivity activity;

    /**
     * Opens a sample template, fills its first slot with a photo made here and taps that slot,
     * which opens the editor.
     */
    @Before
    public void openEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 tells anything
        // that reads the device configuration from the activity manager that OpenGL ES 2.0 is
        // available.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        TestMedia.openTemplate(0);
        video = Robolectric.buildActivity(VideoCreatingActivity.class).setup().get();
        // The photo is only 120x120 and all black; the editor needs it to decode and does not
        // depend on its content.
        File photo = folder.newFile("photo.png");
        ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Tapping the empty slot starts another screen. That screen is discarded, and the crop
        // result is delivered directly.
        tapSlot(0);
        shadowOf(video).getNextStartedActivity();
        // Request code 100 with a cropUrl extra is treated as a finished crop, which puts the
        // photo in slot 0 and advances to the next slot. The next line discards the activity that
        // this advance starts.
        video.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("cropUrl", photo.getPath()));
        shadowOf(video).getNextStartedActivity();
        // Tapping the now-filled slot starts the editor. Its intent is kept so the editor can be
        // rebuilt later.
        tapSlot(0);
        editorIntent = shadowOf(video).getNextStartedActivity();
        activity = Robolectric.buildActivity(EditActivity.class, editorIntent).setup().get();
        idle();
    }

    /**
     * The looper is idled first so the list has laid out its view holders;
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out.
     */
    private void tapSlot(int i) {
        idle();
        RecyclerView slots = video.findViewById(R.id.mediaChooserList);
        slots.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static void idle() {
        // idleFor advances the fake clock by 100 ms and runs every task due in that window,
        // including delayed posts, not only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * setProgress alone only reaches onProgressChanged, so the registered listener's
     * onStopTrackingTouch is called directly to run whatever the editor does when a drag ends. The
     * looper is not idled afterwards.
     */
    private void seek(int progress) {
        SeekBar bar = activity.findViewById(R.id.valueSeekBar);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** Taps the thumbnail list's item at position. */
    private void tapThumbnail(int position) {
        RecyclerView list = activity.findViewById(R.id.thumbnailList);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The swatch's content rect is relative to the canvas layout. Adding the layout's offsets
     * turns it into the coordinates that dispatchTouchEvent expects at activity level. DOWN and UP
     * share one timestamp, so two calls in a row form a double tap.
     */
    private void tap(ColorSwatchView swatch) {
        float x = swatch.getContentRect().centerX() + ViewUtils.leftOffset(EditActivity.canvasLayout);
        float y = swatch.getContentRect().centerY() + ViewUtils.topOffset(EditActivity.canvasLayout);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The cast throws ClassCastException if the view's current filter is not a group.
     */
    private GPUImageFilterGroup filterGroup() {
        return (GPUImageFilterGroup) EditActivity.gpuImageView.getFilter();
    }

    @Test
    public void seekInAnAdjustmentSetsItsLevelAndFilter() {
        // circleButton opens the adjustments and mode2Button switches to contrast, so seeking to 3
        // sets contrastLevel to 3 and leaves exactly one contrast filter in the group.
        click(R.id.circleButton);
        click(R.id.mode2Button);
        seek(3);
        assertEquals(3, activity.contrastLevel);
        assertEquals(1, filterGroup().getFilters().size());
        assertTrue(filterGroup().getFilters().get(0) instanceof GPUImageContrastFilter);
    }

    @Test
    public void backInAnAdjustmentRestoresTheCommittedLevels() {
        click(R.id.circleButton);
        // No mode button is pressed here, so this seek moves the brightness level. menu_save then
        // commits it while the adjustment is open.
        seek(9);
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        click(R.id.circleButton);
        click(R.id.mode2Button);
        seek(4);
        // Back undoes the uncommitted contrast of 4, leaving contrast at 0, while the committed
        // brightness of 9 stays and the edit state returns to 0.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(9, activity.brightnessLevel);
        assertEquals(0, activity.contrastLevel);
        assertEquals(0, activity.editState);
    }

    @Test
    public void tappedEffectBecomesTheLookupFilter() {
        // Thumbnail position 1 maps to effect file 00002, so the file numbers start one above the
        // position.
        tapThumbnail(1);
        assertEquals("effects/thumb_effect_00002.jpg", activity.selectedThumbnail);
        GPUImageLookupFilter lookup = (GPUImageLookupFilter) filterGroup().getFilters().get(0);
        assertNotNull(lookup.getBitmap());
    }

    @Test
    public void stickerTapAddsASwatch() {
        // After resetButton, position 0 of the thumbnail list adds sticker_01 as the canvas's
        // first child, with its asset path as the tag.
        click(R.id.resetButton);
        tapThumbnail(0);
        View swatch = EditActivity.canvasLayout.getChildAt(0);
        assertTrue(swatch instanceof ColorSwatchView);
        assertEquals("stickers/sticker_01.png", swatch.getTag());
    }

    @Test
    public void savedTextBecomesASwatchThatADoubleTapReopens() {
        click(R.id.textModeButton);
        activity.textInput.setText("Hello");
        idle();
        // Font list position 2 is the one that later shows up as fonts/title.ttf on the swatch.
        activity.fontList.findViewHolderForAdapterPosition(2).itemView.performClick();
        // A single press of align leaves its tag at 2, and a single press of shadow leaves its tag
        // at 1. A double tap must restore both values.
        click(R.id.alignButton);
        click(R.id.shadowButton);
        click(R.id.doneButton);
        ColorSwatchView swatch = (ColorSwatchView) EditActivity.canvasLayout.getChildAt(0);
        assertEquals("Hello", swatch.getText());
        assertEquals(View.GONE, activity.textPanel.getVisibility());

        // Two taps with no clock change in between count as a double tap, which reopens the text
        // panel with editState 1.
        tap(swatch);
        tap(swatch);
        assertEquals(1, activity.editState);
        assertEquals(View.VISIBLE, activity.textPanel.getVisibility());
        assertEquals("Hello", activity.textInput.getText().toString());
        assertEquals(2, activity.alignButton.getTag());
        assertEquals(1, activity.shadowButton.getTag());
        assertEquals("fonts/title.ttf", swatch.getFont());
    }

    /**
     * Saving reads the filtered image back from GPUImage, which needs native EGL: under
     * Robolectric that read-out fails (its wait for the GL thread is cut short by an interrupt).
     */
    @Test
    public void saveReachesTheGpuReadOut() {
        Thread.currentThread().interrupt();
        // The stack trace must pass through getBitmapWithFilterApplied, which shows that saving
        // reached the filtered read-out.
        LinkageError error = assertThrows(LinkageError.class, () -> {
            shadowOf(activity).clickMenuItem(R.id.menu_save);
            idle();
        });
        assertTrue(Arrays.toString(error.getStackTrace()).contains("getBitmapWithFilterApplied"));
        // Clears the interrupt flag so it does not leak into later tests that run on the same
        // thread.
        Thread.interrupted();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageThatCannotBeDecodedClosesTheEditor() throws Exception {
        // The file in slot 0 is overwritten with text, and a second editor is built from the same
        // launch intent. Native graphics mode makes the decode actually fail.
        Files.write(new File(video.imageAdapter.getItems().get(0)).toPath(), "not an image".getBytes());
        EditActivity broken = Robolectric.buildActivity(EditActivity.class, editorIntent).setup().get();
        assertTrue(broken.isFinishing());
    }

    @Test
    public void aSavedImageFillsTheSlotAndTheNextSlotOpens() throws Exception {
        File saved = folder.newFile("edited.jpg");
        // Result code 20 with the saved file's path as data fills slot 0, moves currentIndex to 1
        // and starts the editor for the next slot.
        shadowOf(video).receiveResult(editorIntent, 20, new Intent().setData(Uri.parse(saved.getPath())));
        assertEquals(saved.getPath(), video.imageAdapter.getItems().get(0));
        assertEquals(1, VideoCreatingActivity.currentIndex);
        Intent next = shadowOf(video).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
    }
}
