/*
 * Lets the user re-crop or blur-frame one project image and returns the saved path to the caller.
 * onCreate reads the stored image at VideoCreatingActivity.currentIndex to fix the target size and
 * file name. It loads the picked image from the "mUrl" extra, sizes the preview to the target
 * aspect ratio and opens crop mode. Two buttons switch between an aspect-locked ImageCropView and
 * a blur mode that shows the image over a blurred copy. Save takes the crop or a capture of the
 * container, scales it to the target size, writes it, and shrinks it if it exceeds 1000 KB.
 */
package com.teltelin.maker.Crop;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;
import com.teltelin.maker.Activity.PhotoChooseActivity;
import com.teltelin.maker.Activity.VideoCreatingActivity;
import com.teltelin.maker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import loaders.BitmapLoader;
import prineria.BitmapUtils;
import prineria.ImageListAdapter;
import base.BaseActivity;
import data.ProjectInfo;
import core.FileUtils;

public class CropActivity extends BaseActivity {
    public static Boolean isDebugMode = false;
    AppCompatTextView autoCropButton;
    AppCompatTextView manualCropButton;
    ImageView backButton;
    ImageCropView cropView;
    ImageView saveButton;
    ProgressBar progressBar;
    ImageView resultImageView;
    ImageView blurImageView;
    FrameLayout cropContainer;
    LinearLayout blurControls;
    SeekBar blurSeekBar;
    /**
     * Decoded from the project's stored image in onCreate; its width and height become the size
     * every saved crop is scaled to.
     */
    public Bitmap originalBitmap;
    int retryCount = 0;
    private Uri imageUri;
    private String imagePath;
    /**
     * Loaded from imageUri in onCreate; if loading throws it stays null, and the blur then
     * produces nothing to show.
     */
    private Bitmap sourceBitmap;
    /**
     * Chooses the save source: true reads the ImageCropView's crop, false captures cropContainer
     * as it is drawn in blur mode.
     */
    private boolean useCropView = true;
    private ProjectInfo userData;
    /**
     * Target width, height and output file name for the saved image; its constructor takes height
     * first and width last.
     */
    private ImageInfo imageInfo;
    private Bitmap scaledBitmap;
    int pendingCount = 0;

    /**
     * On success the path travels back as the "cropUrl" extra with RESULT_OK; on cancel the intent
     * carries no extra and the result is RESULT_CANCELED.
     */
    private void finishWithResult(String url, boolean cancel) {
        int result = RESULT_OK;
        Intent intent = new Intent();
        if (cancel) {
            result = RESULT_CANCELED;
        } else {
            intent.putExtra("cropUrl", url);
        }
        setResult(result, intent);
        finish();
    }

    /**
     * Crop mode reloads the picked image and locks the crop frame to the stored image's ratio. For
     * example, a 1080x1920 target gives a 1080:1920 frame, so scaling the crop to the target later
     * does not distort it.
     */
    private void showCropMode(boolean isCrop) {
        if (isCrop) {
            cropView.setVisibility(View.VISIBLE);
            blurControls.setVisibility(View.GONE);

            cropView.setImageFilePath(this.imagePath);
            cropView.setAspectRatio(imageInfo.getWidth(), imageInfo.getHeight());
            Log.e("file size", "width " + imageInfo.getWidth() + " hight " + imageInfo.getHeight());

        } else {
            cropView.setVisibility(View.GONE);
            blurControls.setVisibility(View.VISIBLE);
            // The blur mode shows a copy of the source, blurred at the seek bar's radius, behind
            // the unblurred image; a null source bitmap leaves the blur view unchanged.
            ImageBlurrer.of(getApplicationContext())
                    .setSource(sourceBitmap).setRadius(Math.max(1, blurSeekBar.getProgress())).setAsync(true)
                    .into(blurImageView);
            resultImageView.setImageURI(imageUri);
        }
    }

    /**
     * Shrinks an image file in place and returns the same File, or null if any step throws. The
     * first decode reads only the bounds, a power-of-two sample size is then chosen, and the
     * second decode reads the pixels at that size.
     */
    public File compressImage(File f) {
        {
            try {
                //decode image size
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                o.inSampleSize = 6;
                FileInputStream inputStream = new FileInputStream(f);
                BitmapFactory.decodeStream(inputStream, null, o);
                inputStream.close();

                //Find the correct scale value. It should be the power of 2.
                final int REQUIRED_SIZE = 75;
                int width_tmp = o.outWidth, height_tmp = o.outHeight;
                int scale = 1;
                // Doubles the scale while both sides would still be at least 75 after another
                // halving. For 1080x1920 the scale goes 2, 4, 8 and stops because 1080/8/2 = 67 is
                // under 75, so the decode is about 135x240.
                while (true) {
                    if (width_tmp / scale / 2 < REQUIRED_SIZE || height_tmp / scale / 2 < REQUIRED_SIZE) {
                        break;
                    }
                    scale *= 2;
                }
                //decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;

                FileInputStream inputStream1 = new FileInputStream(f);
                Bitmap selectedBitmap1 = BitmapFactory.decodeStream(inputStream1, null, o2);
                inputStream1.close();

                // The output stream below truncates the existing file, so the new, smaller bitmap
                // replaces the old bytes at the same path.
                f.createNewFile();
                try (FileOutputStream outputStream = new FileOutputStream(f)) {
                    selectedBitmap1.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                }
                return f;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Clears the chooser and selection state shared through static fields and the adapter, then
     * reports a cancelled result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The chained assignment sets both static flags to false.
        PhotoChooseActivity.isChooserOpen = ImageListAdapter.isSelectionMode = false;
        VideoCreatingActivity.imageAdapter.clearSelection();
        finishWithResult(null, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        autoCropButton = findViewById(R.id.auto_crop);
        manualCropButton = findViewById(R.id.manual_crop);
        backButton = findViewById(R.id.crop_back);
        cropView = findViewById(R.id.crop_view);
        saveButton = findViewById(R.id.crop_save);
        progressBar = findViewById(R.id.crop_progress);
        resultImageView = findViewById(R.id.result_image);
        blurImageView = findViewById(R.id.blur_image);
        cropContainer = findViewById(R.id.crop_container);
        blurControls = findViewById(R.id.blur_controls);
        blurSeekBar = findViewById(R.id.blur_seek_bar);

        // The current project must already be set; its name is part of the stored image's path
        // below.
        userData = BaseActivity.currentProject;
        imageUri = getIntent().getParcelableExtra("mUrl");

        // For a project named "demo" at index 3 this reads data dir + "demo.zip/image3.png". If
        // the file is missing, decodeFile gives null and the next line throws.
        originalBitmap = BitmapFactory.decodeFile(FileUtils.getDataDirPath(this) + userData.getProjectName() + ".zip" + File.separator
                + "image" + VideoCreatingActivity.currentIndex + ".png");
        imageInfo = new ImageInfo(originalBitmap.getHeight(), "image" + VideoCreatingActivity.currentIndex + ".png", originalBitmap.getWidth());

        this.imagePath = imageUri.toString();

        try {
            // A failure here is only logged, so the activity still opens, with a null source
            // bitmap.
            this.sourceBitmap = BitmapLoader.load(this, this.imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout.LayoutParams cropLayoutParms = (LinearLayout.LayoutParams) cropContainer.getLayoutParams();
        // Fills the screen's shorter side and derives the other side from the target ratio. For a
        // 1080x2340 portrait screen and a 720x1280 image, the width is 1080 and the height is
        // 1280*1080/720 = 1920.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        if(width<height) {
            cropLayoutParms.width = width;
            cropLayoutParms.height = imageInfo.getHeight() * width / imageInfo.getWidth();
        }else {
            cropLayoutParms.width = imageInfo.getWidth() * height / imageInfo.getHeight();
            cropLayoutParms.height = height;
        }

        cropContainer.setLayoutParams(cropLayoutParms);

        // useCropView starts true, so the screen opens in crop mode and no blur is computed yet.
        this.showCropMode(this.useCropView);

        this.autoCropButton.setOnClickListener(new AutoCropListener());
        this.manualCropButton.setOnClickListener(new ManualCropListener());
        this.saveButton.setOnClickListener(new SaveButtonListener());
        this.backButton.setOnClickListener(new BackButtonListener());

        // SeekBar.setMin exists only from API 26; on older devices the minimum stays 0, which the
        // listener and showCropMode lift to 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            this.blurSeekBar.setMin(1);
        }
        // The maximum of 25 matches ImageBlurrer's radius cap.
        this.blurSeekBar.setMax(25);
        this.blurSeekBar.setProgress(10);
        this.blurSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());
    }

    /**
     * Re-blurs only when the user lifts their finger, not on every progress step, so one drag
     * starts one blur task.
     */
    class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            // ImageBlurrer turns a radius of 0 into its maximum of 25, so mapping 0 to 1 keeps the
            // lowest position the weakest blur.
            if (progress == 0) {
                progress = 1;
            }
            ImageBlurrer.of(getApplicationContext())
                    .setSource(sourceBitmap).setRadius(progress).setAsync(true)
                    .into(blurImageView);
        }
    }

    class BackButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    /**
     * Hides the save button, shows progress, and builds the result on the UI thread.
     */
    class SaveButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            saveButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            Bitmap cropedBitmap;
            if (useCropView) {
                cropedBitmap = cropView.getCroppedImage();
            } else {
                cropedBitmap = BitmapUtils.captureView(cropContainer);
            }
            // Forces the exact stored size whatever was cropped. For example, a 540x960 crop with
            // a 1080x1920 target is scaled up to 1080x1920 with filtering.
            scaledBitmap = Bitmap.createScaledBitmap(cropedBitmap, imageInfo.getWidth(), imageInfo.getHeight(), true);

            ArrayList<String> cropedFiles = new ArrayList<>();
            Log.e("crop sixe==>", "hight " + cropedBitmap.getHeight() + " width" + cropedBitmap.getWidth());

            // Returns the written path, or null when the write fails; a null here leaves file null
            // and the result is a cancel.
            String croppedOutput = BitmapUtils.saveBitmap(imageInfo.getFileName(), scaledBitmap);

            File file = croppedOutput == null ? null : new File(croppedOutput);

            if (croppedOutput != null) {
                cropedFiles.addAll(Collections.singleton(croppedOutput));
                for (int i = 0; i < cropedFiles.size(); i++) {
                    // length()/1024 gives whole kilobytes. For 1,100,000 bytes that is 1074, which
                    // is over 1000, so compressImage downsamples and overwrites the file and a
                    // toast shows the new size.
                    if (Integer.parseInt(String.valueOf(new File(cropedFiles.get(i)).length() / 1024)) > 1000) {
                        file = compressImage(file);
                        // A failed compression leaves file null, which later turns the result into
                        // a cancel.
                        if (file == null) {
                            break;
                        }
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                        Toast.makeText(getApplicationContext(), "size==" + file_size, Toast.LENGTH_SHORT).show();

                    }
                }
            }
            cropedBitmap.recycle();
            // A crop that could not be written ends as cancelled, so the slot keeps its image.
            String resultUri = file == null ? null : file.getAbsolutePath();
            finishWithResult(resultUri, resultUri == null);
        }
    }

    /**
     * Switches to blur mode, so save captures the container instead of reading the crop view.
     */
    class ManualCropListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            useCropView = false;
            showCropMode(useCropView);
        }
    }

    /**
     * Returns to crop mode, which reloads the image and the aspect ratio in the crop view.
     */
    class AutoCropListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            useCropView = true;
            showCropMode(useCropView);
        }
    }
}
