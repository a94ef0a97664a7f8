/*
 * Selects the temperature adjustment: sets activeSubMode to 6, which the seek bar listener maps to
 * temperatureLevel, shows that stored level and refreshes the title.
 */
package com.teltelin.maker.Activity;

import android.view.View;

class EditSetMode6Listener implements View.OnClickListener {
    final EditActivity editActivity;

    EditSetMode6Listener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.activeSubMode = 6;
        this.editActivity.updateSeekLabel(this.editActivity.temperatureLevel);
        this.editActivity.updateTitle();
    }
}
