/*
 * Click handler that opens UpdateActivity's url. ACTION_VIEW on the parsed url lets the system
 * pick the app that handles it, such as a browser.
 */
package com.teltelin.maker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Update button: opens the new app's url.
 */
class PrimaryButtonClickListener implements View.OnClickListener {
    final UpdateActivity updateActivity;

    PrimaryButtonClickListener(UpdateActivity updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public void onClick(View v) {
        this.updateActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.updateActivity.url)));
    }
}
