/*
 * On click, switches EditActivity into mode 3 through updateModeIcons, resets the title to the
 * add_here string resource, and then loads the sticker thumbnails into that panel.
 */
package com.teltelin.maker.Activity;

import android.view.View;

import com.teltelin.maker.R;

class EditResetTextListener implements View.OnClickListener {
    final EditActivity editActivity;

    EditResetTextListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View v) {
        this.editActivity.updateModeIcons(3);
        this.editActivity.titleView.setText(this.editActivity.getResources().getString(R.string.add_here));
        // Fills the panel for mode 3 after the title change.
        this.editActivity.loadStickerThumbs();
    }
}
