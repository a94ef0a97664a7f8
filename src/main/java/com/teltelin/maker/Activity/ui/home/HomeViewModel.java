/*
 * Holds the home screen's text in a MutableLiveData that is set once at construction and returned
 * typed as LiveData.
 */
package com.teltelin.maker.Activity.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<String> textData;

    public HomeViewModel() {
        textData = new MutableLiveData<>();
        textData.setValue("This is home fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
