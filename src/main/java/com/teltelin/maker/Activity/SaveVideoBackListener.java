/*
 * Click handler that runs SaveVideoActivity's own back handling, so the view acts like the system
 * Back key.
 */
package com.teltelin.maker.Activity;

import android.view.View;

class SaveVideoBackListener implements View.OnClickListener {
    final SaveVideoActivity saveVideoActivity;

    SaveVideoBackListener(SaveVideoActivity saveVideoActivity) {
        this.saveVideoActivity = saveVideoActivity;
    }

    @Override
    public void onClick(View v) {
        this.saveVideoActivity.onBackPressed();
    }
}
