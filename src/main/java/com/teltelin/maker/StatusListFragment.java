/*
 * Lists the image files in the app's .images folder on external storage and pages through them
 * with an ImagePagerAdapter. The folder is read once, when the view is created.
 */
package com.teltelin.maker;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import prineria.ImagePagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The images EditActivity saved, paged one at a time.
 */
public class StatusListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_status_list, container, false);
        // The folder EditActivity saves into; it is missing until the first save.
        File[] images = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getContext().getPackageName() + "/.images").listFiles();
        // listFiles returns null when the folder is missing or cannot be read, and this turns that
        // into an empty list. Files come in whatever order listFiles gives, with no sorting.
        ArrayList<File> files = images == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(images));
        ViewPager viewPager = root.findViewById(R.id.imagePager);
        viewPager.setAdapter(new ImagePagerAdapter(getContext(), files));
        return root;
    }
}
