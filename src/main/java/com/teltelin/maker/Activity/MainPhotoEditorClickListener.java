/*
 * Click handler that starts TabsActivity with an explicit intent from the MainActivity it holds.
 * MainActivity is not finished, so back returns to it.
 */
package com.teltelin.maker.Activity;

import android.content.Intent;
import android.view.View;

import com.teltelin.maker.TabsActivity;

/**
 * Opens TabsActivity from MainActivity.
 */
class MainPhotoEditorClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainPhotoEditorClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, TabsActivity.class));
    }
}
