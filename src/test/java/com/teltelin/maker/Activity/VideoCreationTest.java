/*
 * Exercises the video screen, from filling slots through to the finished video. Native graphics
 * mode makes bitmaps really encode and decode, and test photos are solid-colour PNGs in a
 * temporary folder. The tests cover choosing and cropping into a slot, a crop that cannot be
 * written, an unreadable template log, and toggling the preview after returning from the chooser.
 * A full render is checked with external ffmpeg and ffprobe processes, shared through the app's
 * content provider and opened in the result screen.
 */
package com.teltelin.maker.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.maker.Crop.CropActivity;
import com.teltelin.maker.R;
import com.teltelin.maker.TestMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import common.AppUtils;
import core.FileUtils;
import data.ProjectInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCreationTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The quality argument is ignored for PNG, which is lossless, so every pixel keeps the given
     * colour.
     */
    private String photo(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = temp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private VideoCreatingActivity open() throws Exception {
        VideoCreatingActivity activity = Robolectric.buildActivity(VideoCreatingActivity.class).setup().get();
        // The player field is assigned some time after setup, so each test waits until it exists.
        TestMedia.waitFor(() -> activity.player != null);
        return activity;
    }

    private void tapSlot(VideoCreatingActivity activity, int i) {
        RecyclerView slots = activity.findViewById(R.id.mediaChooserList);
        slots.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    @Test
    public void choosingAndCroppingAPhotoFillsTheSlotAndMovesOn() throws Exception {
        TestMedia.openTemplate(0);
        String picked = photo("picked.png", 400, 400, Color.RED);
        // Registers the picked file under the external images URI. The chooser grid then shows
        // that file as its first cell.
        TestMedia.setUp(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new Object[]{picked});
        VideoCreatingActivity activity = open();

        tapSlot(activity, 0);
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoChooseActivity.class.getName(), choose.getComponent().getClassName());
        PhotoChooseActivity chooser = Robolectric.buildActivity(PhotoChooseActivity.class, choose).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) chooser.findViewById(R.id.photoGrid)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(picked, shadowOf(chooser).getResultIntent().getStringExtra("imgUrl"));

        // Sending the chooser's result back makes the video screen start the crop screen.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.crop_save).performClick();
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        String slot0 = activity.imageAdapter.getItems().get(0);
        assertEquals(shadowOf(crop).getResultIntent().getStringExtra("cropUrl"), slot0);
        Bitmap cropped = BitmapFactory.decodeFile(slot0);
        // Whatever the 400x400 source, the saved crop is 320x180, and its centre pixel (160,90) is
        // still red.
        assertEquals(320, cropped.getWidth());
        assertEquals(180, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(160, 90));
        // Filling slot 0 moves currentIndex to 1 and opens the chooser again for the next slot.
        assertEquals(1, VideoCreatingActivity.currentIndex);
        assertEquals(PhotoChooseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCropThatCannotBeWrittenEndsCancelledAndTheSlotKeepsItsSample() throws Exception {
        TestMedia.openTemplate(0);
        VideoCreatingActivity activity = open();
        String sample = activity.imageAdapter.getItems().get(0);
        tapSlot(activity, 0);
        shadowOf(activity).getNextStartedActivity();
        // A file where the images folder should be: the crop can't be written there.
        File images = new File(Environment.getExternalStorageDirectory(), "Android/data/com.teltelin.maker/images");
        images.getParentFile().mkdirs();
        assertTrue(images.createNewFile());
        // Request code 1 with an imgUrl extra matches what the chooser returns, so the chooser
        // screen is skipped.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("imgUrl", photo("picked.png", 400, 400, Color.RED)));
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.crop_save).performClick();
        // When the write fails, the crop screen reports RESULT_CANCELED, and slot 0 must keep the
        // template's sample image.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(sample, activity.imageAdapter.getItems().get(0));
    }

    @Test
    public void aTemplateLogThatCannotBeReadSaysSoAndContinueWorksAgain() throws Exception {
        ProjectInfo project = TestMedia.openTemplate(1);
        // The template's log sits in a folder under the data directory named after the zip URL,
        // and it is replaced with JSON that breaks off part-way.
        File log = new File(FileUtils.getDataDirPath(RuntimeEnvironment.getApplication()) + FileUtils.getFolderName(project.getZipUrl()), "system_log.json");
        Files.write(log.toPath(), "{\"images\": [".getBytes());
        VideoCreatingActivity activity = open();
        View next = activity.findViewById(R.id.btnFirstNextRec);
        // A failed read must hide the progress dialog, make the button clickable again and show
        // video_failed, so Continue can be pressed again.
        next.performClick();
        assertFalse(VideoCreatingActivity.progressDialog.isShowing());
        assertTrue(next.isClickable());
        assertEquals(activity.getString(R.string.video_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterTheChooserATapPlaysThePausedPreviewAndAnotherPausesIt() throws Exception {
        TestMedia.openTemplate(0);
        ActivityController<VideoCreatingActivity> controller = Robolectric.buildActivity(VideoCreatingActivity.class).setup();
        VideoCreatingActivity activity = controller.get();
        TestMedia.waitFor(() -> activity.player != null);
        tapSlot(activity, 0);
        Intent choose = shadowOf(activity).getNextStartedActivity();
        // The controller pauses and stops the screen before the result arrives and restarts it
        // afterwards, as happens when a real chooser covers it. The preview then comes back paused
        // with its controls overlay visible.
        controller.pause().stop();
        shadowOf(activity).receiveResult(choose, Activity.RESULT_CANCELED, null);
        controller.restart().start().resume();
        View overlay = activity.findViewById(R.id.controlsOverlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        View preview = activity.findViewById(R.id.videoFrameNoEITHER);
        // Each click on the preview toggles playback: the first plays it and hides the overlay,
        // the second pauses it and shows the overlay again.
        preview.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(activity.playing);
        preview.performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertFalse(activity.playing);
    }

    @Test
    public void continueRendersTheVideoWithTheTrackAndOpensTheResult() throws Exception {
        TestMedia.openTemplate(1);
        String track = temp.getRoot() + "/tone.wav";
        // Generates a 5-second sine tone as a WAV file. This needs ffmpeg on the PATH and an exit
        // code of 0.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=5", track).start().waitFor());
        VideoCreatingActivity activity = open();
        tapSlot(activity, 0);
        // Each crop result with request code 100 fills the current slot and advances, so slots 0
        // and 1 take the two photos and slot 2 keeps the template's image2.png.
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("cropUrl", photo("a.png", 180, 320, Color.BLUE)));
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("cropUrl", photo("b.png", 180, 320, Color.GREEN)));
        // Result code 30 with VideoUri, VideoPosition, StartTime and AudioTitle selects the track:
        // the title is shown and the start time is stored.
        activity.onActivityResult(0, 30, new Intent().putStringArrayListExtra("VideoUri", new ArrayList<>(Arrays.asList(track)))
                .putExtra("VideoPosition", 0).putExtra("StartTime", "00:01").putExtra("AudioTitle", "Tone"));
        assertEquals("Tone", activity.audioTitleView.getText().toString());
        assertEquals("00:01", activity.startTime);
        String sample = FileUtils.getDataDirPath(activity) + "travel.zip/image2.png";
        assertEquals(sample, activity.imageAdapter.getItems().get(2));

        activity.findViewById(R.id.btnFirstNextRec).performClick();
        // Rendering finishes asynchronously. peekNextStartedActivity checks without consuming
        // until the next started activity is the result screen.
        TestMedia.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                && SaveVideoActivity.class.getName().equals(shadowOf(activity).peekNextStartedActivity().getComponent().getClassName()));
        Intent result = shadowOf(activity).getNextStartedActivity();
        String video = result.getStringExtra("videoPath");
        // getCreationPath ends in a separator, so one is appended to the parent path before
        // comparing.
        assertEquals(AppUtils.getCreationPath(RuntimeEnvironment.getApplication()), new File(video).getParent() + File.separator);
        assertTrue(activity.percentText.getText().toString().endsWith("%"));
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video).start();
        double duration = Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
        // About 3 seconds, within 0.2 s, even though the track lasts 5 seconds.
        assertEquals(3.0, duration, 0.2);
        // ffmpeg's crop centres its 2x2 window by default. Scaling that window to 1x1 and writing
        // raw rgb24 gives exactly three bytes, one per channel, each compared within 8 of the
        // expected value.
        Process frame = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "2.5", "-i", video, "-frames:v", "1",
                "-vf", "crop=2:2,scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = frame.getInputStream().readAllBytes();
        assertEquals(0x79, rgb[0] & 0xFF, 8);
        assertEquals(0x55, rgb[1] & 0xFF, 8);
        assertEquals(0x48, rgb[2] & 0xFF, 8);

        // On a device the public Movies folder is under the external storage root; here they are apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getParentFile().toPath());
        activity.findViewById(R.id.btnFirstShareRec).performClick();
        // The share button starts a chooser, and the actual share intent is carried in its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI from the app's provider with a read grant, and reading
        // it through the resolver must return as many bytes as the file holds.
        assertTrue(stream.toString().startsWith("content://com.teltelin.maker.provider/"));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(new File(video).length(), in.readAllBytes().length);
        }

        // The result screen built from the render's intent plays that same path, and its back
        // button goes home.
        SaveVideoActivity saved = Robolectric.buildActivity(SaveVideoActivity.class, result).setup().get();
        assertEquals(video, shadowOf((VideoView) saved.findViewById(R.id.videoView)).getVideoPath());
        saved.findViewById(R.id.btnBack).performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
    }
}
