package prineria;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.teltelin.maker.R;

import java.util.ArrayList;

import data.ProjectInfo;

/**
 * RecyclerView adapter that lists entries from three parallel lists (URIs, titles and durations in
 * milliseconds as strings) sharing one index, and owns a player dialog with a seek bar, time
 * labels and play/pause, stop and create buttons. Its package-private fields are the shared state
 * for the listener classes and ProgressUpdater: they read and change playState, position,
 * mediaPlayer and the formatted time strings. A new dialog is built in onCreateViewHolder, and the
 * row count comes from titles, so uris and durations must be at least as long.
 */
public class VideoPlayerAdapter extends RecyclerView.Adapter<VideoPlayerAdapter.VideoHolder> {
    Activity activity;
    Dialog dialog;
    SeekBar seekBar;
    /**
     * Created on the thread that builds the adapter; ProgressUpdater reposts itself on it every
     * 100 ms.
     */
    Handler handler = new Handler();
    /**
     * Reads fields of this adapter, so the adapter must be fully set up before the handler runs
     * it.
     */
    Runnable progressRunnable = new ProgressUpdater(this);
    MediaPlayer mediaPlayer;
    TextView currentTimeView;
    TextView totalTimeView;
    TextView lengthView;
    /**
     * Only its parity matters to PlayPauseClickListener: even means the next click pauses, odd
     * means it plays.
     */
    int playState = 2;
    /**
     * Index into uris, titles and durations for the entry shown in the dialog; it also picks the
     * dialog title in initDialog.
     */
    int position = 0;
    /**
     * Filled in by ProgressUpdater from durations at position.
     */
    int totalMillis;
    ArrayList<String> uris;
    ArrayList<String> titles;
    ArrayList<String> durations;
    /**
     * Starts as 00:00, so the create button sends that start time if no progress tick has run.
     */
    String currentTime = "00:00";
    /**
     * Shared between rows and the dialog: each bind and each progress tick overwrites it.
     */
    String totalTime;
    ProjectInfo projectInfo;

    public VideoPlayerAdapter(Activity activity, ArrayList<String> uris, ArrayList<String> titles, ArrayList<String> durations) {
        this.activity = activity;
        this.uris = uris;
        this.titles = titles;
        this.durations = durations;
    }

    public int getItemViewType(int i) {
        // Each position gets its own view type, so RecyclerView never reuses a holder across
        // positions and onCreateViewHolder runs once per row.
        return i;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reads the static current project when the holder is created; ProgressUpdater shows its
        // length.
        this.projectInfo = BaseActivity.currentProject;
        // Runs on every holder creation, so each new row replaces the dialog and the view fields
        // below it with fresh ones.
        initDialog();
        return new VideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder videoSmaller, int i) {
        try {
            // Example: a duration string of 95000 gives minute 1 and second 35, so the row shows
            // 01:35; 3,725,000 has hours and shows 01:02:05.
            int time = Integer.parseInt(this.durations.get(i));
            videoSmaller.titleView.setText(this.titles.get(i));
            videoSmaller.pathView.setText(this.uris.get(i));
            int minute = (time % 3600000) / 60000;
            int second = ((time % 3600000) % 60000) / 1000;
            if ((time / 3600000) > 0) {
                this.totalTime = String.format("%02d:%02d:%02d", time / 3600000, minute, second);
            } else {
                this.totalTime = String.format("%02d:%02d", minute, second);
            }

            videoSmaller.durationView.setText(this.totalTime);
            // VideoItemClickListener receives this adapter and the row index.
            videoSmaller.itemLayout.setOnClickListener(new VideoItemClickListener(this, i));

        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }

    /**
     * Caches the row views of item_video; infoView and thumbnail are looked up but not set in
     * onBindViewHolder.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView thumbnail;
        TextView titleView;
        TextView infoView;
        TextView pathView;
        TextView durationView;

        public VideoHolder(View itemView) {
            super(itemView);
            // The click target is the layout found by the length_layout id, not the whole row.
            this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.length_layout);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.item_image);
            this.titleView = (TextView) itemView.findViewById(R.id.video_title);
            this.pathView = (TextView) itemView.findViewById(R.id.path);
            this.infoView = (TextView) itemView.findViewById(R.id.info);
            this.durationView = (TextView) itemView.findViewById(R.id.duration);
        }
    }

    public void initDialog() {
        this.dialog = new Dialog(this.activity);
        // It must be requested before setContentView.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.audio_player_dialog);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both flags off, neither an outside touch nor the back key closes the dialog; the
        // stop button's cancel() does.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        this.dialog.setOnDismissListener(new DialogDismissListener(this));
        // These dialog views are saved in fields because ProgressUpdater and the listeners update
        // them later.
        this.seekBar = (SeekBar) this.dialog.findViewById(R.id.audio_seekBar);
        this.currentTimeView = (TextView) this.dialog.findViewById(R.id.current_time);
        this.totalTimeView = (TextView) this.dialog.findViewById(R.id.total_time);
        this.lengthView = (TextView) this.dialog.findViewById(R.id.txt_length);
        // setProgress here runs with fromUser false, so SeekBarListener does not seek.
        this.seekBar.setProgress(0);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        ((TextView) this.dialog.findViewById(R.id.txt_title)).setText(this.titles.get(this.position));
        this.dialog.findViewById(R.id.layout_video).setOnClickListener(new VideoCreateClickListener(this));
        this.dialog.findViewById(R.id.play_pause).setOnClickListener(new PlayPauseClickListener(this));
        this.dialog.findViewById(R.id.stop).setOnClickListener(new StopClickListener(this));
    }
}
