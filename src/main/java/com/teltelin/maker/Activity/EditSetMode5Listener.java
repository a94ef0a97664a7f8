/*
 * Selects the saturation adjustment: sets activeSubMode to 5, which the seek bar listener maps to
 * saturationLevel, shows that stored level and refreshes the title.
 */
package com.teltelin.maker.Activity;

import android.view.View;

class EditSetMode5Listener implements View.OnClickListener {
    final EditActivity editActivity;

    EditSetMode5Listener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.activeSubMode = 5;
        this.editActivity.updateSeekLabel(this.editActivity.saturationLevel);
        this.editActivity.updateTitle();
    }
}
