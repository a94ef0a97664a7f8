package com.teltelin.maker.Activity.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

public class HomeViewModel extends ViewModel {

    private t_2<String> textData;

    public HomeViewModel() {
        // Set once per view model instance, so recreated views see the same text.
        textData = new t_2<>();
        textData.a("This is home fragment");
    }

    public LiveData<String> getTextData() {
        return textData;
    }
}
