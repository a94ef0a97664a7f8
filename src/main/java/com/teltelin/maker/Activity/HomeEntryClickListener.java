/*
 * Click handler that starts whichever activity class it was built with, from the CategoryActivity
 * it holds, so one class can serve several entries that differ only in their target.
 */
package com.teltelin.maker.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the entry's screen from the home screen.
 */
class HomeEntryClickListener implements View.OnClickListener {
    final CategoryActivity activity;
    final Class<?> screen;

    HomeEntryClickListener(CategoryActivity activity, Class<?> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, this.screen));
    }
}
