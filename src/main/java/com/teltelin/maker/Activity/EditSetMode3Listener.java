/*
 * Selects the shadow adjustment: sets activeSubMode to 3, which the seek bar listener maps to
 * shadowLevel, shows that stored level on the label and refreshes the title.
 */
package com.teltelin.maker.Activity;

import android.view.View;

class EditSetMode3Listener implements View.OnClickListener {
    final EditActivity editActivity;

    EditSetMode3Listener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.activeSubMode = 3;
        this.editActivity.updateSeekLabel(this.editActivity.shadowLevel);
        this.editActivity.updateTitle();
    }
}
