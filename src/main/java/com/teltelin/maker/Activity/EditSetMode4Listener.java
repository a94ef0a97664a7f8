/*
 * Selects the highlight adjustment: sets activeSubMode to 4, which the seek bar listener maps to
 * highlightLevel, shows that stored level and refreshes the title.
 */
package com.teltelin.maker.Activity;

import android.view.View;

class EditSetMode4Listener implements View.OnClickListener {
    final EditActivity editActivity;

    EditSetMode4Listener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.activeSubMode = 4;
        this.editActivity.updateSeekLabel(this.editActivity.highlightLevel);
        this.editActivity.updateTitle();
    }
}
