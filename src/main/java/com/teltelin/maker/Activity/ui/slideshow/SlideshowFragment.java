/*
 * Inflates the slideshow layout and gets a SlideshowViewModel scoped to this fragment. Its text
 * LiveData is shown in the layout's TextView through a SlideshowTextObserver.
 */
package com.teltelin.maker.Activity.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.teltelin.maker.R;

public class SlideshowFragment extends Fragment {

    private com.teltelin.maker.Activity.ui.slideshow.SlideshowViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(com.teltelin.maker.Activity.ui.slideshow.SlideshowViewModel.class);
        // Passing the container lets the layout's root resolve its layout params, and false leaves
        // adding the view to the fragment manager.
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        // Registration delivers the current value at once, and observation ends with the lifecycle
        // of the owner from getViewLifecycleOwner().
        viewModel.getTextData().observe(getViewLifecycleOwner(), new com.teltelin.maker.Activity.ui.slideshow.SlideshowTextObserver(this, textView));
        return root;
    }
}
