/*
 * Robolectric test of AudioListActivity's track dialog. The setup is a current template, one album
 * and one track in the in-memory media store, and every media source reporting 65 seconds.
 * Clicking the track opens a dialog that plays, pauses and resumes through its button. Picking the
 * track returns it to the caller.
 */
package prineria;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.maker.Activity.AudioListActivity;
import com.teltelin.maker.R;
import com.teltelin.maker.TestMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioDialogTest {

    @Test
    public void theDialogPlaysPausesAndReturnsTheTrack() throws Exception {
        TestMedia.openTemplate(0);
        // Every data source reports a duration of 65000 ms and no preparation delay, which the
        // dialog must show as 01:05.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        // Row values must follow, in order, the columns that the activity's query projects.
        TestMedia.setUp(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new Object[]{"7", null, "Album"});
        TestMedia.setUp(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new Object[]{"/music/song.mp3", "Song", 65000L});
        AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tracks = activity.findViewById(R.id.trackList);
        VideoPlayerAdapter adapter = (VideoPlayerAdapter) tracks.getAdapter();

        tracks.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(adapter.mediaPlayer.isPlaying());
        // The total time appears only after the looper runs what the dialog posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01:05", adapter.totalTimeView.getText().toString());

        dialog.findViewById(R.id.play_pause).performClick();
        assertFalse(adapter.mediaPlayer.isPlaying());
        dialog.findViewById(R.id.play_pause).performClick();
        assertTrue(adapter.mediaPlayer.isPlaying());

        dialog.findViewById(R.id.layout_video).performClick();
        // The result code is 30, and VideoPosition indexes the VideoUri list to name the chosen
        // track.
        assertEquals(30, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("/music/song.mp3", result.getStringArrayListExtra("VideoUri").get(result.getIntExtra("VideoPosition", -1)));
        assertEquals("Song", result.getStringExtra("AudioTitle"));
        // No time has passed on the looper's clock, so the start time is still zero.
        assertEquals("00:00", result.getStringExtra("StartTime"));
        assertTrue(activity.isFinishing());
    }
}
