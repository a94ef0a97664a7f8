/*
 * Lets the user pick one image. onCreate reads every image path from the MediaStore into photos,
 * newest first, and a three-column RecyclerView shows them through the inner PhotoAdapter. Each
 * bound cell gets a PhotoClickListener that calls choose, which sets the result and finishes. The
 * static isChooserOpen flag is set when the screen opens and cleared on back press.
 */
package com.teltelin.maker.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltelin.maker.R;

import java.io.File;
import java.util.ArrayList;

import base.BaseActivity;

/**
 * A grid of the device's images; a tap returns RESULT_OK with the file path as "imgUrl".
 */
public class PhotoChooseActivity extends BaseActivity {
    public static boolean active;
    public static boolean isChooserOpen;
    final ArrayList<String> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_choose);
        isChooserOpen = true;
        // Only the DATA column, the file path, is queried. Try-with-resources closes the cursor,
        // and a null cursor from query is skipped by both the loop and the close.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                this.photos.add(cursor.getString(0));
            }
        }
        RecyclerView grid = findViewById(R.id.photoGrid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new PhotoAdapter());
    }

    @Override
    public void onBackPressed() {
        isChooserOpen = false;
        super.onBackPressed();
    }

    void choose(String path) {
        setResult(RESULT_OK, new Intent().putExtra("imgUrl", path));
        finish();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        PhotoHolder(View view) {
            super(view);
        }
    }

    /**
     * An inner class, so it reads the activity's photos list directly. Adapter positions map one
     * to one onto that list, and getItemCount follows its size.
     */
    class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {
        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(PhotoHolder holder, int position) {
            String path = photos.get(position);
            // The cell's root view is cast to ImageView, so item_photo must have an ImageView as
            // its root. Glide loads the image straight from the file path.
            Glide.with(PhotoChooseActivity.this).load(new File(path)).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new PhotoClickListener(PhotoChooseActivity.this, path));
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
