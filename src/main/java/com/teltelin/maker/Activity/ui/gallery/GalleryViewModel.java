/*
 * Holds the gallery screen's text in a MutableLiveData that the constructor sets once. Observers
 * registered later receive that value immediately.
 */
package com.teltelin.maker.Activity.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> textData;

    public GalleryViewModel() {
        textData = new MutableLiveData<>();
        textData.setValue("This is gallery fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
