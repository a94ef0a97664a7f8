/*
 * Fills files with the video files in the creation folder, shows them in a grid through a
 * VideoThumbnailAdapter, and opens SaveVideoActivity on the one tapped.
 */
package com.teltelin.maker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.teltelin.maker.Activity.SaveVideoActivity;

import common.AppUtils;
import prineria.VideoThumbnailAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The created videos in a grid; a tap plays one.
 */
public class VideoListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private final ArrayList<File> files = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_list, container, false);
        // getCreationPath creates the folder first. isVideoFile keeps only names with a known
        // video extension, so other files in the folder are left out.
        for (File file : new File(AppUtils.getCreationPath(getContext())).listFiles()) {
            if (AppUtils.isVideoFile(file.getPath())) {
                this.files.add(file);
            }
        }
        GridView gridView = root.findViewById(R.id.videoGrid);
        gridView.setAdapter(new VideoThumbnailAdapter(getContext(), this.files));
        gridView.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes the same list that was given to the adapter, so the tapped
        // cell and the file opened match.
        SaveVideoActivity.show(getContext(), this.files.get(position).getPath());
    }
}
