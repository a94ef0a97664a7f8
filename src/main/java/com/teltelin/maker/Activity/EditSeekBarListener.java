/*
 * Drives EditActivity's adjustment seek bar: while dragging it only refreshes the label, and on
 * release it stores the progress in the level field chosen by activeSubMode and re-renders through
 * applyFilters.
 */
package com.teltelin.maker.Activity;

import android.widget.SeekBar;

class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditActivity editActivity;

    EditSeekBarListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress calls from code arrive with fromUser false and are skipped here.
        if (fromUser) {
            this.editActivity.updateSeekLabel(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sub-modes 1 to 7 map to brightness, contrast, shadow, highlight, saturation, temperature
        // and vignette; for example mode 5 released at 40 sets saturationLevel to 40. Any other
        // mode stores nothing but still refreshes the label and filters.
        if (this.editActivity.activeSubMode == 1) {
            this.editActivity.brightnessLevel = seekBar.getProgress();
        } else if (this.editActivity.activeSubMode == 2) {
            this.editActivity.contrastLevel = seekBar.getProgress();
        } else if (this.editActivity.activeSubMode == 3) {
            this.editActivity.shadowLevel = seekBar.getProgress();
        } else if (this.editActivity.activeSubMode == 4) {
            this.editActivity.highlightLevel = seekBar.getProgress();
        } else if (this.editActivity.activeSubMode == 5) {
            this.editActivity.saturationLevel = seekBar.getProgress();
        } else if (this.editActivity.activeSubMode == 6) {
            this.editActivity.temperatureLevel = seekBar.getProgress();
        } else if (this.editActivity.activeSubMode == 7) {
            this.editActivity.vignetteLevel = seekBar.getProgress();
        }
        this.editActivity.updateSeekLabel(seekBar.getProgress());
        // Filters are rebuilt only on release, not on each progress step.
        this.editActivity.applyFilters();
    }
}
