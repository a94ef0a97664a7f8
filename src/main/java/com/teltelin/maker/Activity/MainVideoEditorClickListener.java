/*
 * Click handler that starts MyCreationActivity from the MainActivity it holds. MainActivity stays
 * open underneath, so back returns to it.
 */
package com.teltelin.maker.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens MyCreationActivity from MainActivity.
 */
class MainVideoEditorClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainVideoEditorClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, MyCreationActivity.class));
    }
}
