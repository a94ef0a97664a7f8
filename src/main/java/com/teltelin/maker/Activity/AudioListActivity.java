/*
 * Lists the device's albums across the top and their tracks below, both queried from MediaStore's
 * external audio tables. onCreate fills the album strip once and shows every track. Picking an
 * album makes onSoundSelected query the tracks again, filtered by that album's id, and showTracks
 * puts in a new track adapter each time.
 */
package com.teltelin.maker.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.maker.R;

import java.util.ArrayList;

import base.BaseActivity;
import data.SoundItem;
import prineria.SoundAdapter;
import prineria.VideoPlayerAdapter;

/**
 * The device's albums and tracks: all tracks at first, an album's tracks once it is picked. A
 * track plays in VideoPlayerAdapter's dialog, whose "use" returns it as result code 30.
 */
public class AudioListActivity extends BaseActivity implements SoundAdapter.SoundSelectListener {
    RecyclerView trackList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);
        ArrayList<SoundItem> albums = new ArrayList<>();
        // Columns are read back by position in this projection (id, art, then name), and the
        // albums come sorted by name.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM_ART, MediaStore.Audio.Albums.ALBUM},
                null, null, MediaStore.Audio.Albums.ALBUM)) {
            // A null cursor leaves the list empty instead of throwing, and try-with-resources
            // closes the cursor either way.
            while (cursor != null && cursor.moveToNext()) {
                albums.add(new SoundItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        RecyclerView albumList = findViewById(R.id.albumList);
        albumList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        albumList.setAdapter(new SoundAdapter(albums, this, this));
        this.trackList = findViewById(R.id.trackList);
        this.trackList.setLayoutManager(new LinearLayoutManager(this));
        // A null selection and null args mean no filter, so all tracks show at first.
        showTracks(null, null);
    }

    @Override
    public void onSoundSelected(int id, String image, String name) {
        // The album id fills the ? placeholder, so album 7 is queried as album_id=? with {"7"};
        // the image and name are not used.
        showTracks(MediaStore.Audio.Media.ALBUM_ID + "=?", new String[]{String.valueOf(id)});
    }

    void showTracks(String selection, String[] selectionArgs) {
        ArrayList<String> uris = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> durations = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION},
                selection, selectionArgs, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                uris.add(cursor.getString(0));
                titles.add(cursor.getString(1));
                // The duration is kept as the text of its millisecond count.
                durations.add(String.valueOf(cursor.getLong(2)));
            }
        }
        // The three lists run in parallel, with index i describing one track, and each call's new
        // adapter replaces the previous one.
        this.trackList.setAdapter(new VideoPlayerAdapter(this, uris, titles, durations));
    }
}
