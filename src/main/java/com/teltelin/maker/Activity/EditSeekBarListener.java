package com.teltelin.maker.Activity;

import android.widget.SeekBar;

/**
 * Previews seek changes live and stores the final value for the current mode on release.
 */
class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditActivity editActivity;

    EditSeekBarListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags preview; programmatic progress changes are ignored.
        if (fromUser) {
            this.editActivity.applySeekValue(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Modes 1 to 7 each keep their own value; any other mode stores nothing but still applies.
        if (this.editActivity.editMode == 1) {
            this.editActivity.value1 = seekBar.getProgress();
        } else if (this.editActivity.editMode == 2) {
            this.editActivity.value2 = seekBar.getProgress();
        } else if (this.editActivity.editMode == 3) {
            this.editActivity.value3 = seekBar.getProgress();
        } else if (this.editActivity.editMode == 4) {
            this.editActivity.value4 = seekBar.getProgress();
        } else if (this.editActivity.editMode == 5) {
            this.editActivity.value5 = seekBar.getProgress();
        } else if (this.editActivity.editMode == 6) {
            this.editActivity.value6 = seekBar.getProgress();
        } else if (this.editActivity.editMode == 7) {
            this.editActivity.value7 = seekBar.getProgress();
        }
        this.editActivity.applySeekValue(seekBar.getProgress());
        this.editActivity.updateEffect();
    }
}
