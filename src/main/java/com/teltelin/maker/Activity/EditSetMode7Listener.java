/*
 * Selects the vignette adjustment: sets activeSubMode to 7, which the seek bar listener maps to
 * vignetteLevel, shows that stored level and refreshes the title.
 */
package com.teltelin.maker.Activity;

import android.view.View;

class EditSetMode7Listener implements View.OnClickListener {
    final EditActivity editActivity;

    EditSetMode7Listener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.activeSubMode = 7;
        this.editActivity.updateSeekLabel(this.editActivity.vignetteLevel);
        this.editActivity.updateTitle();
    }
}
