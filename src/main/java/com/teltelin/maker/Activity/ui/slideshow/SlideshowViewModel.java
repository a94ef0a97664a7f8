/*
 * Holds the slideshow screen's text in a MutableLiveData whose value is set in the constructor.
 * Callers see it typed as LiveData.
 */
package com.teltelin.maker.Activity.ui.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> textData;

    public SlideshowViewModel() {
        textData = new MutableLiveData<>();
        textData.setValue("This is slideshow fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
