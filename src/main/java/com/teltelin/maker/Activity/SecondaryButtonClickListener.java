/*
 * Click handler on the update prompt that goes on to the home screen and skips the update.
 */
package com.teltelin.maker.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Later button: goes on to the home screen.
 */
class SecondaryButtonClickListener implements View.OnClickListener {
    final UpdateActivity updateActivity;

    SecondaryButtonClickListener(UpdateActivity updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public void onClick(View v) {
        this.updateActivity.startActivity(new Intent(this.updateActivity, CategoryActivity.class));
        // Finishing the update screen means back from the home screen does not return to it.
        this.updateActivity.finish();
    }
}
