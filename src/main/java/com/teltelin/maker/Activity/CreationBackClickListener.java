package com.teltelin.maker.Activity;

import android.view.View;

/**
 * The header's back button: the same as the back key.
 */
class CreationBackClickListener implements View.OnClickListener {
    final MyCreationActivity activity;

    CreationBackClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Goes through onBackPressed, so whatever the back key does applies to the button too.
        this.activity.onBackPressed();
    }
}
