/*
 * Inflates the home layout and fetches a HomeViewModel scoped to this fragment. It then binds the
 * view model's text LiveData to the layout's TextView through a HomeTextObserver. The view model
 * survives view recreation and configuration changes, so the text keeps its value while a new
 * observer is registered for each new view.
 */
package com.teltelin.maker.Activity.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.teltelin.maker.R;

public class HomeFragment extends Fragment {

    private HomeViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        final TextView textView = root.findViewById(R.id.text_home);
        // Updates stop when the owner returned by getViewLifecycleOwner() is destroyed; the current value arrives on
        // registration.
        viewModel.getTextData().observe(getViewLifecycleOwner(), new HomeTextObserver(this, textView));
        return root;
    }
}
