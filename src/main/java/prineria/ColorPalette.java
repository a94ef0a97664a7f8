/*
 * A RecyclerView adapter that builds one plain square View per colour string and paints it with
 * that colour. Each bind attaches a ColorSwatchClickListener holding the adapter and the colour,
 * and that listener reads the callback field only when tapped, so setCallback may come after
 * binding.
 */
package prineria;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Colour swatches as tall as the list; a tap hands the colour string to the callback. */
public class ColorPalette extends RecyclerView.Adapter<ColorPalette.Holder> {
    private final String[] colors;
    private final Context context;
    /**
     * Used for both width and height, so each swatch is a square of the given height in pixels.
     */
    private final int size;
    ColorPickCallback callback;

    public interface ColorPickCallback {
        void onColorPick(View view, String colorString);
    }

    public ColorPalette(String[] colors, Context context, int height) {
        this.colors = colors;
        this.context = context;
        this.size = height;
    }

    public void setCallback(ColorPickCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String color = colors[position];
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so every
        // entry must be a valid colour such as "#FF0000".
        holder.itemView.setBackgroundColor(Color.parseColor(color));
        // A fresh listener on each bind keeps the colour matched to the row the recycled view now
        // shows.
        holder.itemView.setOnClickListener(new ColorSwatchClickListener(this, color));
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
