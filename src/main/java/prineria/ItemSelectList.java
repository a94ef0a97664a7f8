/*
 * A RecyclerView adapter that lists font asset paths as white, centred TextView rows 40 dp tall.
 * Each row shows the file name without its folder or extension and is drawn in that font. A
 * FontClickListener on each row hands the full asset path to the callback when tapped.
 */
package prineria;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import widgets.DimenUtils;

/** Font assets, each name shown in its own font; a tap hands the font's path to the callback. */
public class ItemSelectList extends RecyclerView.Adapter<ItemSelectList.Holder> {
    private final String[] fonts;
    private final Context context;
    ItemSelectCallback callback;

    public interface ItemSelectCallback {
        void onItemSelect(View view, String str);
    }

    public ItemSelectList(String[] fonts, Context context) {
        this.fonts = fonts;
        this.context = context;
    }

    public void setCallback(ItemSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(context, 40)));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String font = fonts[position];
        // lastIndexOf returns -1 when there is no slash, so the +1 keeps the whole string.
        String name = font.substring(font.lastIndexOf('/') + 1);
        // Cuts at the last dot only: "fonts/sans.bold.ttf" shows as "sans.bold", and a name with
        // no dot is shown whole.
        holder.name.setText(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        // The typeface is built from the asset on every bind; a path that isn't a valid font asset
        // makes createFromAsset throw.
        holder.name.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        // The listener goes on the TextView, which is also the holder's item view, so the whole
        // row takes the tap.
        holder.name.setOnClickListener(new FontClickListener(this, font));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
