package prineria;

import android.view.View;

/**
 * Hands the tapped swatch's colour string to the palette's callback.
 */
class ColorSwatchClickListener implements View.OnClickListener {
    final ColorPalette adapter;
    final String color;

    ColorSwatchClickListener(ColorPalette adapter, String color) {
        this.adapter = adapter;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        // The callback is looked up at tap time, so one set after binding still gets the tap.
        if (this.adapter.callback != null) {
            this.adapter.callback.onColorPick(v, this.color);
        }
    }
}
