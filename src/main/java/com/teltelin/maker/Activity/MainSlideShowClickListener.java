/*
 * Click handler that starts CategoryActivity from the MainActivity it holds. MainActivity is not
 * finished, so back returns to it.
 */
package com.teltelin.maker.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens CategoryActivity from MainActivity.
 */
class MainSlideShowClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainSlideShowClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, CategoryActivity.class));
    }
}
