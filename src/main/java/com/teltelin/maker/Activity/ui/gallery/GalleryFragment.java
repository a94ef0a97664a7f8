package com.teltelin.maker.Activity.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.teltelin.maker.R;

public class GalleryFragment extends Fragment {

    private com.teltelin.maker.Activity.ui.gallery.GalleryViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it outlives view recreation and keeps its
        // text across rotation.
        viewModel = ViewModelProviders.of(this).get(com.teltelin.maker.Activity.ui.gallery.GalleryViewModel.class);
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        final TextView textView = root.findViewById(R.id.text_gallery);
        // Observing on the lifecycle owner returned by getViewLifecycleOwner() stops updates when that owner goes
        // away, and the current value is delivered on registration.
        viewModel.getTextData().observe(getViewLifecycleOwner(), new com.teltelin.maker.Activity.ui.gallery.GalleryTextObserver(this, textView));
        return root;
    }
}
