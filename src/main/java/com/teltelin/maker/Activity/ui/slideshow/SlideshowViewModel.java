package com.teltelin.maker.Activity.ui.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

public class SlideshowViewModel extends ViewModel {

    private t_2<String> textData;

    public SlideshowViewModel() {
        // Initialised once per view model instance rather than per view.
        textData = new t_2<>();
        textData.a("This is slideshow fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
