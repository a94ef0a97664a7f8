/*
 * Applies a color picked in the palette to the first child of EditActivity's static canvas that is
 * a ColorSwatchView, focusable and active, then stops.
 */
package com.teltelin.maker.Activity;

import android.graphics.Color;
import android.view.View;

import prineria.ColorPalette;
import widgets.ColorSwatchView;

class EditColorSelectListener implements ColorPalette.ColorPickCallback {
    final EditActivity editActivity;

    EditColorSelectListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onColorPick(View view, String colorString) {
        for (int i = 0; i < EditActivity.canvasLayout.getChildCount(); i++) {
            try {
                // Any exception, such as Color.parseColor rejecting a malformed string, is
                // swallowed and the loop moves on to the next child.
                if ((EditActivity.canvasLayout.getChildAt(i) instanceof ColorSwatchView) && EditActivity.canvasLayout.getChildAt(i).isFocusable() && ((ColorSwatchView) EditActivity.canvasLayout.getChildAt(i)).isActive()) {
                    ((ColorSwatchView) EditActivity.canvasLayout.getChildAt(i)).applyColor(Color.parseColor(colorString));
                    // Returning here means at most one swatch is recolored per pick.
                    return;
                }
            } catch (Exception ignored) {
            }
        }
    }
}
