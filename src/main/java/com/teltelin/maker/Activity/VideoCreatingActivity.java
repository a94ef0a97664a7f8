/*
 * Drives the screen where a user fills a video template's image slots, picks an audio track,
 * previews the template clip and renders the final video with FFmpeg. onCreate reads the current
 * project, builds the dialogs and the image list, then starts LoadSystemLogTask, which loads the
 * template's JSON description off the main thread and afterwards sizes the preview frame and
 * starts ExoPlayer. Photos come back through PhotoChooseActivity and CropActivity into
 * replaceImageAndNext, which stores each one at currentIndex and moves on to the next slot. The
 * continue button runs startVideoCreation, then buildFfmpegCommand, then executeFFmpeg, and
 * progress statistics feed updateProgress. The static imagePaths, currentIndex, imageAdapter and
 * progressDialog carry state across these steps and activities.
 */
package com.teltelin.maker.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import prineria.ImageListAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;
import com.teltelin.maker.R;
import com.teltelin.maker.Crop.CropActivity;
import com.teltelin.maker.Custom.AdDialogFragment;
import com.teltelin.maker.Custom.AdManager;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import base.BaseActivity;
import core.FileTextReader;
import core.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import data.ProjectInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoCreatingActivity extends BaseActivity
{
    /**
     * Slot being edited, set by openEditor or openPhotoChooser before they launch an activity and
     * read by the replace methods when the result returns.
     */
    public static int currentIndex;
    public static int imageCount;
    /**
     * One entry per template image, first as placeholder paths and then as chosen files, kept in
     * slot order because buildFfmpegCommand feeds entry i to template image i.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public static int initialPlayerFlag;
    public static ImageListAdapter imageAdapter = null;
    /**
     * Shared full-screen progress dialog, rebuilt by initProgressDialog each time the activity is
     * created.
     */
    public static Dialog progressDialog;
    public static int pendingIndex = 0;
    public static String projectName;
    Button chooseAudioButton;
    TextView audioTitleView;
    /**
     * Audio file chosen through result code 30. While it is null, no audio input is added to the
     * FFmpeg command.
     */
    String videoPath;
    LottieAnimationView loadingAnimation;
    /**
     * Latest encoding statistics. executeFFmpeg resets this to null, and updateProgress does
     * nothing while it is null.
     */
    Statistics ffmpegStatistics;
    ColorfulRingProgressView progressRing;
    LinearLayout progressContainer;
    TextView percentText;
    RelativeLayout continueLayout;
    TrackSelector trackSelector;
    ExtractorsFactory extractorsFactory;
    DefaultHttpDataSourceFactory dataSourceFactory;
    MediaSource mediaSource;
    SimpleExoPlayer player;
    Dialog exitDialog;
    RecyclerView imageRecycler;
    ImageView previewImageView;
    ImageView backgroundView, shareButton;
    RoundedFrameLayout videoFrame;
    PlayerView playerView;
    RelativeLayout controlsOverlay;
    /**
     * Template description loaded by LoadSystemLogTask. buildFfmpegCommand reads its "images",
     * "initial_inputs", "a", "b", "b1", "c" and "d" arrays.
     */
    JSONObject systemLog;
    AdDialogFragment loadingDialog;
    ProjectInfo projectInfo;
    File workDirectory;
    /**
     * Earliest empty slot found by startVideoCreation. It is cleared whenever the editor or the
     * chooser is opened.
     */
    Integer firstEmptyIndex;
    /**
     * True once the template inputs include first.jpg or black.jpg. That extra input moves the
     * audio stream's input index up by one.
     */
    Boolean hasFirstStill = false;
    /**
     * When true, startVideoCreation goes straight to cancelCreation instead of encoding.
     */
    public boolean cancelRequested = false;
    Handler timerHandler;
    Handler delayHandler = new Handler();
    /**
     * Preview aspect ratio, 16:9 by default. setPortraitFrame switches it to 9:16.
     */
    float aspectWidth = 16.0f;
    float aspectHeight = 9.0f;
    /**
     * Output file for the current render, filled by buildFfmpegCommand and handed to openResult by
     * cancelCreation.
     */
    String outputPath = "";
    /**
     * Window index and position (field below) that resumePlayback seeks the player to.
     */
    int startWindow = 0;
    String workFolderName = "";
    boolean playing = true;
    long playbackPosition = 0;
    Handler progressHandler;
    /**
     * Offset passed to FFmpeg's -ss option before the audio input, so the audio starts here.
     * Replaced by the audio chooser's result.
     */
    String startTime = "0:00:00";
    int frameRate = 23;
    String mediaUrl = "";
    private FrameLayout adContainer;
    /**
     * One entry per template image, filled with empty strings only when the work folder exists.
     * The replace methods swap the entry at currentIndex, so they need this list filled first.
     */
    private ArrayList<String> cropPaths = new ArrayList<>();
    private Button saveButton;
    /**
     * Chosen per project id in startVideoCreation. It adds the watermark input and selects the
     * "b1" section instead of "b".
     */
    private boolean useWatermark = false;
    private boolean hasAudioInput = false;
    private com.google.android.gms.ads.AdView bannerAdView;
    Boolean unusedFlag = false;

    /**
     * Handlers built with no Looper bind to the thread creating the activity, the main thread, so
     * their callbacks run on the UI thread.
     */
    public VideoCreatingActivity() {
        this.timerHandler = new Handler();
        this.progressHandler = new Handler();
    }

    /**
     * Converts the screen width to density-independent pixels for the adaptive banner. For
     * example, 1080 px at density 3.0 gives a 360 dp wide banner.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float)outMetrics.widthPixels) / outMetrics.density));
    }

    /**
     * Needs bannerAdView to exist already, which onCreate arranges before calling this.
     */
    private void loadBannerAd() {
        com.google.android.gms.ads.AdRequest.Builder adBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        adBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        com.google.android.gms.ads.AdRequest adRequest = adBuilder.build();
        com.google.android.gms.ads.AdSize adSize = this.getAdSize();
        this.bannerAdView.setAdSize(adSize);
        this.bannerAdView.loadAd(adRequest);
    }

    /**
     * Keeps the frame full width and makes its height the project height times 1.7 in pixels. For
     * example, 720 gives 1224.
     */
    private void setFrameHeightRatio17() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        ViewGroup.MarginLayoutParams layParams = (ViewGroup.MarginLayoutParams) videoFrame.getLayoutParams();
        layParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        double height = projectInfo.getHeight()*1.7;
        layParams.height = (int) height;
        videoFrame.setLayoutParams(layParams);
        videoFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Height is the project height times 1.88, truncated by the int cast. For example, 576 gives
     * 1082.88 and so 1082.
     */
    private void setFrameHeightRatio188() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        ViewGroup.MarginLayoutParams layParams = (ViewGroup.MarginLayoutParams) videoFrame.getLayoutParams();
        layParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        double height = projectInfo.getHeight()*1.88;
        layParams.height = (int) height;
        videoFrame.setLayoutParams(layParams);
        videoFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Height is the project height times 1.3. For example, 1080 gives 1404.
     */
    private void setFrameHeightRatio13() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        ViewGroup.MarginLayoutParams layParams = (ViewGroup.MarginLayoutParams) videoFrame.getLayoutParams();
        layParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        double height = projectInfo.getHeight()*1.3;
        layParams.height = (int) height;
        videoFrame.setLayoutParams(layParams);
        videoFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Height is the project height times 1.5. For example, 720 gives 1080.
     */
    private void setFrameHeightRatio15() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        ViewGroup.MarginLayoutParams layParams = (ViewGroup.MarginLayoutParams) videoFrame.getLayoutParams();
        layParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        double height = projectInfo.getHeight()*1.5;
        layParams.height = (int) height;
        videoFrame.setLayoutParams(layParams);
        videoFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the "cropUrl" extra as a URI string and passes it on, so a finished crop stores the
     * image and opens the chooser for the next slot.
     */
    private void handleCropResult(Intent result) {
        String msg = result.getStringExtra("cropUrl");
        Uri croppedUri = Uri.parse(msg);
        replaceImageAndNext(croppedUri);
    }

    /**
     * Builds the player, wires it to the view and starts a looping preview of mediaUrl. If the
     * player cannot be built, the failure is only logged and the next steps will find player null.
     */
    void initPlayer() {
        try {
            this.trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new UpstreamSourceFactory(this)));
            this.player = ExoPlayerFactory.newSimpleInstance(this, this.trackSelector);
        } catch (Exception ex) {
            Log.e("videoActivity", "exp_player" + ex.toString());
        }
        this.dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
        this.extractorsFactory = new DefaultExtractorsFactory();
        Uri uri = Uri.parse(this.mediaUrl);
        // An existing local path is read through the default data source, and anything else is
        // fetched over HTTP.
        boolean fileExists = new File(uri.toString()).exists();
        if (fileExists) {
            this.mediaSource = new ExtractorMediaSource(uri, new DefaultDataSourceFactory(this, "ua"), new DefaultExtractorsFactory(), null, null);
        }
        else {
            this.mediaSource = new ExtractorMediaSource(Uri.parse(this.mediaUrl), this.dataSourceFactory, this.extractorsFactory, null, null);
        }
        this.playerView.setPlayer(this.player);
        // The two flags reset the position but keep the player's state. REPEAT_MODE_ALL loops the
        // preview endlessly.
        this.player.prepare(this.mediaSource, true, false);
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.player.setPlayWhenReady(true);
        this.playerView.setKeepContentOnPlayerReset(true);
        this.playerView.setClickable(false);
        this.resumePlayback();
    }

    /**
     * Registers a new PlayerEventListener on every call, then seeks to the saved window and
     * position and prepares the source again.
     */
    public void resumePlayback() {
        this.player.addListener(new PlayerEventListener(this));
        this.player.seekTo(this.startWindow, this.playbackPosition);
        this.player.prepare(this.mediaSource, true, false);
    }

    /**
     * Width is the screen width less FileUtils.dpToPx(32), and height is 9/16 of that with integer
     * division. For example, if 984 px remain, the height is 8856/16 = 553.
     */
    void setFrameHeightFromWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels - FileUtils.dpToPx(this, 32.0f);
        ViewGroup.MarginLayoutParams layParams = (ViewGroup.MarginLayoutParams) videoFrame.getLayoutParams();
        layParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layParams.height = screenWidth * 9 / 16;
        videoFrame.setLayoutParams(layParams);
        videoFrame.setVisibility(View.VISIBLE);
    }

    void setFrameHeightRatio185() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        ViewGroup.MarginLayoutParams layParams = (ViewGroup.MarginLayoutParams) videoFrame.getLayoutParams();
        layParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        double height = projectInfo.getHeight()*1.85;
        layParams.height = (int) height;
        videoFrame.setLayoutParams(layParams);
        videoFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Reserves FileUtils.dpToPx(254) of the screen height and gives the rest to the frame at 9:16.
     * For example, 1158 px left gives a width of 10422/16 = 651.
     */
    void setPortraitFrame() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenHeight = outMetrics.heightPixels;
        screenHeight -= FileUtils.dpToPx(this, 254.0f);
        ViewGroup.MarginLayoutParams layParams = (ViewGroup.MarginLayoutParams) videoFrame.getLayoutParams();
        layParams.width = screenHeight * 9 / 16;
        layParams.height = screenHeight;
        videoFrame.setLayoutParams( layParams);
        videoFrame.setVisibility(View.VISIBLE);
        this.aspectWidth = 9.0f;
        this.aspectHeight = 16.0f;
    }

    /**
     * Uses the project's width and height directly as pixel sizes for the frame.
     */
    void setFullScreenFrame() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        ViewGroup.MarginLayoutParams layParams = (ViewGroup.MarginLayoutParams) videoFrame.getLayoutParams();
        layParams.width = projectInfo.getWidth();
        layParams.height = projectInfo.getHeight();
        videoFrame.setLayoutParams( layParams);
        videoFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the shared static imagePaths with one placeholder path per template image, after
     * clearing the entries of an earlier project.
     */
    void initImageList() {
        // Shows the slots as a horizontal strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.imageRecycler.setLayoutManager(layoutManager);

        this.workFolderName = FileUtils.getFolderName(this.projectInfo.getZipUrl());
        imagePaths.clear();
        for (int i = 0; i < this.projectInfo.getImageCount(); ++i) {
            // Placeholder path for slot i is the data directory, the project name, ".zip", a
            // separator and "image<i>.png". For example, slot 0 of project "x" ends in
            // "x.zip/image0.png".
            imagePaths.add(FileUtils.getDataDirPath(this) + this.projectInfo.getName() +".zip"+ File.separator + "image"+i+".png");
        }


        // Assigns the static adapter, which wraps the same static list that the replace methods
        // later pass to setItems.
        this.imageAdapter = new ImageListAdapter(this, VideoCreatingActivity.imagePaths);

        this.imageRecycler.setAdapter(this.imageAdapter);
    }

    /**
     * Pauses the preview first so it does not play behind the dialog. This needs initPlayer to
     * have created the player.
     */
    void showExitDialog() {
        this.player.setPlayWhenReady(false);
        this.exitDialog.show();
    }

    void showProgressDialog() {
        VideoCreatingActivity.progressDialog.show();
    }

    /**
     * Converts the encoded time into a percentage of a fixed 30 000 ms output length.
     */
    protected void updateProgress() {

        if (this.ffmpegStatistics == null) {
            return;
        }

        int timeInMilliseconds = this.ffmpegStatistics.getTime();
        if (timeInMilliseconds > 0) {
            BigDecimal timeInSeconds = new BigDecimal(timeInMilliseconds);
            BigDecimal number = new BigDecimal(100);
            BigDecimal totalTime = new BigDecimal(30000);
            // For example, 14 950 ms gives 1 495 000 / 30 000 = 49.83, which rounds HALF_UP to 50.
            // Times past 30 000 ms yield values above 100.
            BigDecimal completePercentage = timeInSeconds.multiply(number);
            // Scale 0 and HALF_UP produce a whole-number string that
            // Float.parseFloat accepts.
            completePercentage = completePercentage.divide(totalTime, 0, RoundingMode.HALF_UP);
            String percentage = completePercentage.toString();
            this.progressRing.setPercent(Float.parseFloat(percentage));
            this.percentText.setText(percentage + "%");
        }

    }

    /**
     * Copies the bundled watermark asset into the data directory once. An existing file is left as
     * it is, and read or write failures are only printed.
     */
    public void saveWatermark(Context context) {
        File imagePath = new File(FileUtils.getDataDirPath(this), "watermark.png");
        if (!imagePath.exists()) {
            AssetManager am = context.getAssets();
            try (InputStream watermark = am.open("watermark.png")) {

                Bitmap bitMap = BitmapFactory.decodeStream(watermark);
                try (FileOutputStream fOut = new FileOutputStream(imagePath)) {

                    // PNG is lossless, so the quality argument 100 has no effect on the output.
                    bitMap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

                } catch (FileNotFoundException e) {

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Records an edited image for the current slot in both lists and refreshes the strip. It then
     * opens the editor on the next slot, or on the same slot again when it is the last one.
     */
    public void replaceImageAt(Uri result) {
        if (result != null) {
            String filePath = result.getPath();
            FileUtils.scanFile(this, new File(filePath));
            // Removing and then adding at the same index replaces the entry and keeps the list
            // size equal to the image count.
            this.cropPaths.remove(currentIndex);
            this.cropPaths.add(currentIndex, filePath);
            for (int i = 0; i < imagePaths.size(); i++) {
                Log.e("spider pela= ",imagePaths.get(i));
            }
           
            VideoCreatingActivity.imagePaths.remove(currentIndex);

            for (int i = 0; i < imagePaths.size(); i++) {
                Log.e("spider vachhe= ",imagePaths.get(i));
            }
            VideoCreatingActivity.imagePaths.add(currentIndex, filePath);

            for (int i = 0; i < imagePaths.size(); i++) {
                Log.e("spider pachi= ",imagePaths.get(i));
            }

            this.imageAdapter.setItems(imagePaths);
            if (this.currentIndex < this.projectInfo.getImageCount()) {
                if (this.currentIndex >= this.projectInfo.getImageCount()) {
                    Log.e("TAG0", "" + currentIndex);
                }
                else {
                    // For example, with 3 images a currentIndex of 1 becomes 2, while 2 stays 2.
                    if (this.currentIndex != this.projectInfo.getImageCount() - 1) {
                        ++this.currentIndex;
                    }
                    this.openEditor(this.currentIndex);
                }
                Log.e("TAG0", "" + currentIndex);
            }
        }
    }

    /**
     * Starts an asynchronous encode. The statistics callback is registered globally before the
     * run, and completion is reported to FFmpegExecuteCallback.
     */
    public void executeFFmpeg(String[] arrayOfString) {


        for (int i = 0; i < arrayOfString.length; i++) {
            Log.e("execFFmpegBinary1: ",""+ arrayOfString[i]);
        }
        // Clears statistics from any earlier run so the progress ring does not show old values.
        ffmpegStatistics = null;
        Config.enableStatisticsCallback(new FFmpegStatsCallback(this));
        FFmpeg.executeAsync(arrayOfString, new FFmpegExecuteCallback(this));
    }

    /**
     * Same bookkeeping as replaceImageAt, but it opens the photo chooser for the next slot, so the
     * user walks through the slots in order.
     */
    public void replaceImageAndNext(Uri result) {
        if (result != null) {
            String filePath = result.getPath();
            FileUtils.scanFile(this, new File(filePath));
            this.cropPaths.remove(currentIndex);
            this.cropPaths.add(currentIndex, filePath);
            for (int i = 0; i < imagePaths.size(); i++) {
                Log.e("spider pela= ",imagePaths.get(i));
            }

            VideoCreatingActivity.imagePaths.remove(currentIndex);

            for (int i = 0; i < imagePaths.size(); i++) {
                Log.e("spider vachhe= ",imagePaths.get(i));
            }
            VideoCreatingActivity.imagePaths.add(currentIndex, filePath);

            for (int i = 0; i < imagePaths.size(); i++) {
                Log.e("spider pachi= ",imagePaths.get(i));
            }

            this.imageAdapter.setItems(imagePaths);
            if (this.currentIndex < this.projectInfo.getImageCount()) {
                if (this.currentIndex >= this.projectInfo.getImageCount()) {
                    Log.e("TAG0", "" + currentIndex);
                }
                else {
                    if (this.currentIndex != this.projectInfo.getImageCount() - 1) {
                        ++this.currentIndex;
                    }
                    this.openPhotoChooser(this.currentIndex);
                }
                Log.e("TAG0", "" + currentIndex);
            }
        }
    }

    // Expands the placeholder tokens of the template commands into FFmpeg option and filter names.
    public String mapFilterTokens(String mainCode) {
        final String pyvalcom = "{pythoncomplex}";
        final String valcom = "filter_complex";
        final String pyvalmer = "{pythonmerge}";
        final String valmer = "alphamerge";
        final String coz = "{pythono}";
        final String valoz = "overlay";
        final String pyvalzoom = "{pythonz}";
        final String valzoom = "zoom";
        final String pyvalfade = "{pythonf}";
        final String valfade = "fade";
        final String pyval = "{system}";
        final String val = "-filter_complex";
        final String pyamer = "{systembeta}";
        final String amer = "alphamerge";
        final String slog = "{sarlog}";
        final String sar = "setsar";
        final String pyvalfp = "{alphaversion}";
        final String valfp = "zoompan";
        final String valfad = "{scancode}";
        final String fad = "fade";
        final String samon = "{syscon}";
        final String mon = "concat";




        final String pysog = "{logdash}";
        final String og = "overlay";
        final String sval = "{dashcode}";
        final String map = "-map";

        // Each replace is a literal, non-regex substitution of every occurrence. For example,
        // "[0]{sarlog}=1" becomes "[0]setsar=1" and "{system}" becomes "-filter_complex". Both
        // "{pythonmerge}" and "{systembeta}" map to "alphamerge".
        mainCode = mainCode.replace(pyvalcom, valcom);
        mainCode = mainCode.replace(pyvalmer, valmer);
        mainCode = mainCode.replace(coz, valoz);
        mainCode = mainCode.replace(pyvalzoom, valzoom);
        mainCode = mainCode.replace(pyvalfade, valfade);
        mainCode = mainCode.replace(pyval, val);
        mainCode = mainCode.replace(pyamer, amer);
        mainCode = mainCode.replace(slog, sar);
        mainCode = mainCode.replace(pyvalfp, valfp);
        mainCode = mainCode.replace(valfad, fad);
        mainCode = mainCode.replace(samon, mon);

        mainCode = mainCode.replace(pysog, og);
        return mainCode.replace(sval, map);
    }

    /**
     * The cropped result comes back to onActivityResult under request code 100.
     */
    void startCrop(Uri uri) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("mUrl", uri);
        this.startActivityForResult(intent, 100);
    }

    /**
     * Passes the whole slot list to EditActivity. The edited image returns as result code 20 and
     * is handled by replaceImageAt.
     */
    public void openEditor(final int position) {
        VideoCreatingActivity.currentIndex = position;
        final Intent intent = new Intent(this, EditActivity.class);
        intent.putStringArrayListExtra("ImageUri", VideoCreatingActivity.imagePaths);
        this.startActivityForResult(intent, 20);
        this.firstEmptyIndex = null;
    }

    /**
     * The chosen photo returns under request code 1 and is then sent on to cropping.
     */
    public void openPhotoChooser(int position) {
        VideoCreatingActivity.currentIndex = position;
        this.startActivityForResult(new Intent(this, PhotoChooseActivity.class), 1);
        this.firstEmptyIndex = null;
    }

    /**
     * Custom codes 20 (edited image) and 30 (chosen audio) arrive as
     * result codes, not request codes, so they are checked first. Any other non-OK result is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (resultCode == 20) {
                this.replaceImageAt(data.getData());
                return;
            }
            if (resultCode == 30) {
                // The audio chooser returns a list and a position. The entry at that position
                // becomes the audio input, and its start time feeds -ss.
                final ArrayList<String> audios = data.getStringArrayListExtra("VideoUri");
                final int i = data.getIntExtra("VideoPosition", 0);
                this.startTime = data.getStringExtra("StartTime");
                this.audioTitleView.setText(data.getStringExtra("AudioTitle"));
                this.videoPath = audios.get(i);
            }
            return;
        }
        // A chosen photo goes to cropping before it is stored in a slot.
        if (requestCode == 1) {
            final String path = data.getStringExtra("imgUrl");
            final Uri photoUri = Uri.parse(path);
            if (photoUri != null) {
                this.startCrop(photoUri);
            }
        }
        else if (requestCode == 69 || requestCode == 100) {
            this.handleCropResult(data);
        }
    }



    @Override
    public void onBackPressed() {
        this.showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The flag lets the window draw the system bar backgrounds,
            // which setNavigationBarColor needs in order to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.BLACK);
        }
        setContentView(R.layout.activity_video_creating);
        loadingAnimation = findViewById(R.id.singleloading);
        adContainer = findViewById(R.id.adContainer);
        AdView adView;
        // matches("") is true only for an empty string. An app id selects the Facebook banner, a
        // unit id selects the Google banner, and with neither nothing is added.
        if (!AdManager.appId.matches("")) {
            adView = new AdView(this, AdManager.appId, AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();
        } else if (!AdManager.bannerAdUnitId.matches("")) {
            this.bannerAdView = new com.google.android.gms.ads.AdView(this);
            this.bannerAdView.setAdUnitId(AdManager.bannerAdUnitId);
            adContainer.addView(this.bannerAdView);
            loadBannerAd();
        }
        // Copies the watermark synchronously on the main thread, before any render can reference
        // it.
        this.saveWatermark(this);
        this.loadingDialog = new AdDialogFragment();
        this.loadingDialog.setCancelable(false);
        this.chooseAudioButton = findViewById(R.id.btnChooseAudio);
        this.audioTitleView = findViewById(R.id.tvAudioTitle);
        this.imageRecycler = findViewById(R.id.mediaChooserList);
        this.previewImageView = findViewById(R.id.previewImageView);
        this.backgroundView = findViewById(R.id.backgroundImage);
        this.videoFrame = findViewById(R.id.videoFrameNoEITHER);
        this.playerView = findViewById(R.id.playerView);
        this.controlsOverlay = findViewById(R.id.controlsOverlay);
        this.saveButton = findViewById(R.id.btnFirstSaveRec);
        this.shareButton = findViewById(R.id.btnFirstShareRec);
        this.continueLayout = findViewById(R.id.btnFirstNextRec);
        chooseAudioButton.setOnClickListener(new ChooseAudioListener(this));
        this.audioTitleView.setOnClickListener(new AudioTitleClickListener(this));

        // FLAG_KEEP_SCREEN_ON keeps the display awake while the video is being
        // edited and encoded.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // All later steps read projectInfo, so the current project must already be set when the
        // activity starts.
        this.projectInfo = currentProject;

        this.mediaUrl = this.projectInfo.getVideoUrl();
        Log.e("viurl",this.mediaUrl);
        VideoCreatingActivity.projectName = this.projectInfo.getName();
        VideoCreatingActivity.imageCount = this.projectInfo.getImageCount();
        // The dialogs are built before the list and before the background task, because later
        // callbacks use them. The background task starts last and needs projectInfo.
        this.initProgressDialog();
        this.initExitDialog();
        this.initImageList();
        // systemLog is filled asynchronously. A render started before it arrives fails inside
        // buildFfmpegCommand and shows the failure message.
        new LoadSystemLogTask().execute();
        this.continueLayout.setOnClickListener(new ContinueClickListener(this));
        this.saveButton.setOnClickListener(new SaveClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.videoFrame.setOnClickListener(new PreviewClickListener(this));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending callbacks so none run against the destroyed activity, then releases the
        // player if it was created.
        this.delayHandler.removeCallbacksAndMessages(null);
        this.progressHandler.removeCallbacksAndMessages(null);
        this.timerHandler.removeCallbacksAndMessages(null);
        if (this.player != null) {
            this.player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also shows the controls overlay, so returning to the screen shows a paused
        // preview.
        this.pausePlayback();
    }

    /**
     * Assembles the FFmpeg argument list in a fixed order: per-image inputs, template inputs,
     * optional watermark, optional audio, then the "a", "b"/"b1", "c" and "d" sections, preset and
     * output path. The order matters because FFmpeg numbers inputs by their position, and the
     * template's stream references assume this layout. Any JSON error aborts the whole build, so no
     * encode starts: the progress dialog closes, a message shows and continue works again.
     */
    void buildFfmpegCommand() {
        // Assembles the FFmpeg argument list in a fixed order: per-image inputs, template inputs,
        // optional watermark, optional audio, then the "a", "b"/"b1", "c" and "d" sections, preset
        // and output path. FFmpeg numbers inputs by their position, and the template's stream
        // references assume this layout. Any JSON error aborts the whole build, so no encode
        // starts: the progress dialog closes, a message shows and continue works again.
        final ArrayList<String> arguments = new ArrayList<>();
        this.outputPath = FileUtils.getOutputPath(this);
        try {
            final JSONArray inputImages = this.systemLog.getJSONArray("images");

            // Each JSON image wraps slot i's path with its own prefix and postfix arguments.
            // imagePaths must hold at least as many entries as the JSON lists.
            for (int i = 0; i < inputImages.length(); ++i) {
                final JSONObject image = inputImages.getJSONObject(i);
                final JSONArray prefix = image.getJSONArray("prefix");
                if (prefix.length() > 0) {
                    for (int j = 0; j < prefix.length(); ++j) {

                        arguments.add(prefix.getString(j));
                    }
                }
                arguments.add(VideoCreatingActivity.imagePaths.get(i));

                final JSONArray postfix = image.getJSONArray("postfix");
                if (postfix.length() > 0) {
                    for (int j = 0; j < postfix.length(); ++j) {
                        arguments.add(postfix.getString(j));
                    }
                }
            }
            final JSONArray inputVideos = this.systemLog.getJSONArray("initial_inputs");
            for (int k = 0; k < inputVideos.length(); ++k) {
                final JSONObject video = inputVideos.getJSONObject(k);
                final JSONArray prefix2 = video.getJSONArray("prefix");
                if (prefix2.length() > 0) {
                    for (int l = 0; l < prefix2.length(); ++l) {
                        arguments.add(prefix2.getString(l));
                    }
                }
                // Template inputs are files in the unpacked work folder, named by the JSON "name"
                // field.
                final StringBuilder ffmpegInputPath = new StringBuilder();
                ffmpegInputPath.append(FileUtils.getDataDirPath(this) + this.workFolderName);
                final String s = File.separator;
                ffmpegInputPath.append(s);
                ffmpegInputPath.append(video.getString("name"));
                // matches treats the name as a regular expression that must match the whole name.
                if (video.getString("name").matches("first.jpg")) {
                    this.hasFirstStill = true;
                }
                if (video.getString("name").matches("black.jpg")) {
                   this.hasFirstStill = true;
                }
                if (video.getString("name").matches("over1.png")) {
                    // A template that brings its own over1.png input gets no user audio input.
                    this.videoPath = null;
                }
                arguments.add(ffmpegInputPath.toString());


                final JSONArray postfix2 = video.getJSONArray("postfix");
                if (postfix2.length() <= 0) {
                    continue;
                }
                for (int m = 0; m < postfix2.length(); ++m) {
                    arguments.add(postfix2.getString(m));
                }
            }
            if (this.useWatermark) {
                arguments.add("-i");

                arguments.add(FileUtils.getDataDirPath(this) + "watermark.png");
                final String aray = arguments.toString();
                Log.e("aray",aray);
            }
            // Putting -ss before -i makes FFmpeg seek within the audio input itself.
            if (this.videoPath != null && this.startTime != null) {
                this.hasAudioInput = true;
                arguments.add("-ss");
                arguments.add(this.startTime);
                arguments.add("-i");
                arguments.add(this.videoPath);
            }
            final JSONArray aInputs = this.systemLog.getJSONArray("a");

            if (aInputs.length() > 0) {

                for (int n = 0; n < aInputs.length(); ++n) {
                    arguments.add(this.mapFilterTokens(aInputs.getString(n)));
                }
            }
            if (this.useWatermark) {
                final JSONArray bInputs = this.systemLog.getJSONArray("b1");
                if (bInputs.length() > 0) {
                    for (int n = 0; n < bInputs.length(); ++n) {
                        arguments.add(this.mapFilterTokens(bInputs.getString(n)));
                    }
                }
            }
            else {
                final JSONArray bInputs = this.systemLog.getJSONArray("b");
                if (bInputs.length() > 0) {
                    for (int n = 0; n < bInputs.length(); ++n) {
                        arguments.add(this.mapFilterTokens(bInputs.getString(n)));
                    }
                }
            }
            final JSONArray cInputs = this.systemLog.getJSONArray("c");
            if (cInputs.length() > 0) {
                for (int n = 0; n < cInputs.length(); ++n) {
                    // The audio stream index shifts with the extra inputs (still image, watermark) added before it.
                    if (cInputs.getString(n).matches(this.projectInfo.getImageCount() + ":a")) {
                        // Worked example with 5 images: watermark and still give "8:a", watermark
                        // alone or still alone give "7:a", and neither gives "6:a". The "5:a"
                        // reference is used unchanged only when no audio was chosen.
                        if (this.videoPath != null) {
                            if (this.useWatermark) {
                                if (this.hasFirstStill.booleanValue()) {
                                    arguments.add(this.mapFilterTokens(this.projectInfo.getImageCount() + 3 + ":a"));
                                }
                                else {
                                    arguments.add(this.mapFilterTokens(this.projectInfo.getImageCount() + 2 + ":a"));
                                }
                            }
                            else if (this.hasFirstStill.booleanValue()) {
                                arguments.add(this.mapFilterTokens(this.projectInfo.getImageCount() + 2 + ":a"));
                            }
                            else {
                                arguments.add(this.mapFilterTokens(this.projectInfo.getImageCount() + 1 + ":a"));
                            }
                        }
                        else {
                            arguments.add(this.mapFilterTokens(cInputs.getString(n)));
                        }
                    }
                    else {
                        arguments.add(this.mapFilterTokens(cInputs.getString(n)));
                    }
                }
            }
            final JSONArray dInputs = this.systemLog.getJSONArray("d");
            if (dInputs.length() > 0) {
                for (int n = 0; n < dInputs.length(); ++n) {
                    arguments.add(this.mapFilterTokens(dInputs.getString(n)));
                }
            }
            // The preset and output path go last. FFmpeg reads the final non-option argument as
            // the output file.
            arguments.add("-preset");

            arguments.add("ultrafast");
            arguments.add(this.outputPath);
            // Stops the preview and hides the controls before the encode starts.
            this.hideControlsAndStop();
            executeFFmpeg(arguments.toArray(new String[arguments.size()]));

        }
        catch (Throwable t) {
            Log.e("JSONParser>>>", Log.getStackTraceString(t));
            VideoCreatingActivity.progressDialog.dismiss();
            this.continueLayout.setClickable(true);
            Toast.makeText(this, R.string.video_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pauses, stops and releases the player, then closes the activity.
     */
    void releasePlayerAndFinish() {
        this.pausePlayback();
        this.player.setPlayWhenReady(false);
        if (this.player != null) {
            this.player.stop();
            this.player.release();
        }
        this.finish();
    }

    /**
     * Builds a full-screen, transparent, non-cancelable dialog and keeps references to its percent
     * text and ring so updateProgress can write to them. Both start at zero.
     */
    void initProgressDialog() {
        VideoCreatingActivity.progressDialog = new Dialog(this, R.style.ProgressDialogTheme);
        VideoCreatingActivity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        VideoCreatingActivity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Window window = VideoCreatingActivity.progressDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.BLACK);
        }
        VideoCreatingActivity.progressDialog.setContentView(R.layout.dialog_progressring);
        VideoCreatingActivity.progressDialog.setCancelable(false);
        this.percentText = VideoCreatingActivity.progressDialog.findViewById(R.id.tvProgressPercent);
        this.percentText.setText("0");
        this.progressContainer = VideoCreatingActivity.progressDialog.findViewById(R.id.creatorLayout);
        this.progressRing = VideoCreatingActivity.progressDialog.findViewById(R.id.progressRing);
        this.progressRing.setPercent(0.0f);
    }

    /**
     * The exit dialog carries a native ad. Its confirm and dismiss buttons are wired to
     * ExitConfirmListener and ExitDismissListener.
     */
    void initExitDialog() {
        (this.exitDialog = new Dialog(this)).requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.exitDialog.setContentView(R.layout.dialog_exit_video_cration);



        AdManager.loadNativeAd(this, (LinearLayout) exitDialog.findViewById(R.id.containerAd));
        this.exitDialog.findViewById(R.id.exit_confirm).setOnClickListener(new ExitConfirmListener(this));
        this.exitDialog.findViewById(R.id.exit_dismiss).setOnClickListener(new ExitDismissListener(this));
    }

    void requestExit() {
        this.showExitDialog();
    }

    /**
     * Checks that every slot is filled, chooses the watermark and starts the render. With an empty
     * list, checkImages stays false and nothing starts.
     */
    void startVideoCreation() {
        if (this.cancelRequested) {
            this.cancelCreation();
            return;
        }
        // Disabling continue prevents a second start. buildFfmpegCommand enables it again on
        // failure.
        this.continueLayout.setClickable(false);
        boolean checkImages = false;
        // Any empty item stops creation. firstEmptyIndex records the earliest empty entry and is
        // kept until an editor or chooser is opened again.
        for (int i = 0; i < this.imageAdapter.getItems().size(); ++i) {
            if ("".equals(this.imageAdapter.getItems().get(i))) {
                if (this.firstEmptyIndex == null) {
                    this.firstEmptyIndex = i;

                }
                checkImages = false;
                break;
            }
            else {
                checkImages = true;
            }
        }
        if (checkImages) {
            this.showProgressDialog();
            // Ids 343 to 350, except 346, render without a watermark. For example, 345 has none,
            // while 346 and 351 have one. The id must parse as an integer.
            if (Integer.parseInt(this.projectInfo.getId()) > 342 && Integer.parseInt(this.projectInfo.getId()) < 351 && Integer.parseInt(this.projectInfo.getId()) != 346) {
                this.useWatermark = false;
            }
            else {
                this.useWatermark = true;
            }
            this.buildFfmpegCommand();
        }
    }

    /**
     * playing tracks whether the preview runs, so the same tap pauses or resumes it.
     */
    void togglePlayback() {
        if (this.playing) {
            this.pausePlayback();
        }
        else {
            this.playAndHideOverlay();
        }
    }

    /**
     * Stops the preview and pending timers, releases the player and opens the result screen with
     * outputPath.
     */
    void cancelCreation() {
        this.player.setPlayWhenReady(false);
        this.delayHandler.removeCallbacksAndMessages(null);
        this.timerHandler.removeCallbacksAndMessages(null);
        this.player.release();
        this.openResult(this.projectInfo, this.outputPath);
    }

    /**
     * Pausing shows the controls overlay. The stop variant below hides it, for use during
     * encoding.
     */
    void pausePlayback() {
        if (this.player != null) {
            this.playing = false;
            this.controlsOverlay.setVisibility(View.VISIBLE);
            this.player.setPlayWhenReady(false);
        }
    }

    void hideControlsAndStop() {
        if (this.player != null) {
            this.playing = false;
            this.controlsOverlay.setVisibility(View.GONE);
            this.player.setPlayWhenReady(false);
        }
    }

    /**
     * Needs a created player, since it does not check for null.
     */
    void playAndHideOverlay() {
        this.controlsOverlay.setVisibility(View.GONE);
        this.player.setPlayWhenReady(true);
        this.playing = true;
    }

    /**
     * Background loader for the template description, which finishes by sizing the preview frame
     * and starting the player on the UI thread.
     */
    private class LoadSystemLogTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread and fills systemLog from any file named like "system_log" in
         * the work folder. A parse failure is logged and leaves systemLog null, so
         * buildFfmpegCommand then fails and says so. cropPaths is only initialised when the folder
         * exists.
         */
        @Override
        protected Void doInBackground(Void... params) {
            VideoCreatingActivity.this.workFolderName = FileUtils.getFolderName(VideoCreatingActivity.this.projectInfo.getZipUrl());
            VideoCreatingActivity.this.frameRate = VideoCreatingActivity.this.projectInfo.getFrameRate();
            String workDirPath = FileUtils.getDataDirPath(VideoCreatingActivity.this) + VideoCreatingActivity.this.workFolderName;
            VideoCreatingActivity.this.workDirectory = new File(workDirPath);
            if (VideoCreatingActivity.this.workDirectory.exists()) {
                // If several names match, the last file read successfully decides systemLog.
                for (File entry : VideoCreatingActivity.this.workDirectory.listFiles()) {
                    if (entry.getName().contains("system_log")) {
                        try {
                            String logContent = FileTextReader.readFile(entry.getAbsolutePath());
                            VideoCreatingActivity.this.systemLog = new JSONObject(logContent);
                        } catch (Throwable e) {
                            Log.e("LoadSystemLogTask", "can't read " + entry, e);
                        }
                    }
                }
                for (int cropInit = 0; cropInit < VideoCreatingActivity.this.projectInfo.getImageCount(); cropInit++) {
                    VideoCreatingActivity.this.cropPaths.add("");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Glide.with(VideoCreatingActivity.this).load(VideoCreatingActivity.this.projectInfo.getThumbnailUrl()).into(VideoCreatingActivity.this.backgroundView);
            VideoCreatingActivity.this.backgroundView.setVisibility(View.VISIBLE);
            VideoCreatingActivity.this.loadingAnimation.setVisibility(View.VISIBLE);
            VideoCreatingActivity.this.loadingAnimation.playAnimation();
            // Only exact width and height pairs match. For example, 720x1280 takes the portrait
            // layout, and unlisted sizes such as 640x480 fall back to the 1.85 rule.
            if (VideoCreatingActivity.this.projectInfo.getWidth() == 540 && VideoCreatingActivity.this.projectInfo.getHeight() == 960) {
                VideoCreatingActivity.this.setPortraitFrame();
            } else if (VideoCreatingActivity.this.projectInfo.getWidth() == 1080 && VideoCreatingActivity.this.projectInfo.getHeight() == 1080) {
                VideoCreatingActivity.this.setFullScreenFrame();
            } else if (VideoCreatingActivity.this.projectInfo.getWidth() == 406 && VideoCreatingActivity.this.projectInfo.getHeight() == 720) {
                VideoCreatingActivity.this.setFrameHeightRatio17();
            } else if (VideoCreatingActivity.this.projectInfo.getWidth() == 720 && VideoCreatingActivity.this.projectInfo.getHeight() == 1280) {
                VideoCreatingActivity.this.setPortraitFrame();
            } else if (VideoCreatingActivity.this.projectInfo.getWidth() == 576 && VideoCreatingActivity.this.projectInfo.getHeight() == 720) {
                VideoCreatingActivity.this.setFrameHeightRatio185();
            } else if (VideoCreatingActivity.this.projectInfo.getWidth() == 576 && VideoCreatingActivity.this.projectInfo.getHeight() == 576) {
                VideoCreatingActivity.this.setFrameHeightRatio188();
            } else if (VideoCreatingActivity.this.projectInfo.getWidth() == 720 && VideoCreatingActivity.this.projectInfo.getHeight() == 720) {
                VideoCreatingActivity.this.setFrameHeightRatio15();
            } else if (VideoCreatingActivity.this.projectInfo.getWidth() == 862 && VideoCreatingActivity.this.projectInfo.getHeight() == 1080) {
                VideoCreatingActivity.this.setFrameHeightRatio13();
            } else if (VideoCreatingActivity.this.projectInfo.getWidth() == 1080 && VideoCreatingActivity.this.projectInfo.getHeight() == 608) {
                VideoCreatingActivity.this.setFullScreenFrame();
            } else if (VideoCreatingActivity.this.projectInfo.getWidth() == 720 && VideoCreatingActivity.this.projectInfo.getHeight() == 420) {
                VideoCreatingActivity.this.setFrameHeightFromWidth();
            } else {
                VideoCreatingActivity.this.setFrameHeightRatio185();
            }

            // The player exists only from here on, so the methods that use player without a null
            // check depend on this having run.
            VideoCreatingActivity.this.initPlayer();
        }
    }
}
