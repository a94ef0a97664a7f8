/*
 * Routes a tapped thumbnail name to an EditActivity action by substring: frame thumbnails update
 * the preview, sticker, frame-theme and snap names add a swatch, and effect names become the
 * selected filter.
 */
package com.teltelin.maker.Activity;

import android.view.View;

import prineria.ThumbnailCallbacks;

class EditThumbnailSelectListener implements ThumbnailCallbacks.ThumbnailClickCallback {
    final EditActivity editActivity;

    EditThumbnailSelectListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onThumbnailClick(View view, String thumbString) {
        // Taps are ignored while any of the three panels is shown.
        if (this.editActivity.textPanel.getVisibility() == View.GONE && this.editActivity.lowerPanel.getVisibility() == View.GONE && this.editActivity.subToolbarLayout.getVisibility() == View.GONE) {
            // Checks use contains and run in this order, so a name holding several markers is
            // handled by the first match, and a name holding none does nothing.
            if (thumbString.contains("thumb_frame_")) {
                this.editActivity.updatePreview(thumbString);
            } else if (thumbString.contains("sticker_")) {
                this.editActivity.addStickerSwatch(thumbString);
            } else if (thumbString.contains("frame_them_")) {
                this.editActivity.addFrameSwatch(thumbString);
            } else if (thumbString.contains("snap_")) {
                this.editActivity.addEditableSwatch(thumbString);
            } else if (thumbString.contains("thumb_effect_")) {
                // Store the name before applyFilters so it reads the new effect.
                this.editActivity.selectedThumbnail = thumbString;
                this.editActivity.applyFilters();
            }
        }
    }
}
