/*
 * A RecyclerView adapter that shows asset images as 64 dp centre-cropped squares in ImageViews it
 * creates itself. Each bind decodes its asset through BitmapLoader, sampled down while it stays at
 * least the cell's size, and attaches a ThumbnailClickListener that hands the asset path to the
 * callback.
 */
package prineria;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import loaders.BitmapLoader;
import widgets.DimenUtils;

/** A row of asset thumbnails; a tap hands the asset's path to the callback. */
public class ThumbnailCallbacks extends RecyclerView.Adapter<ThumbnailCallbacks.Holder> {
    private final String[] assets;
    private final Context context;
    ThumbnailClickCallback callback;

    public interface ThumbnailClickCallback {
        void onThumbnailClick(View view, String thumbString);
    }

    public ThumbnailCallbacks(String[] assets, Context context) {
        this.assets = assets;
        this.context = context;
    }

    public void setCallback(ThumbnailClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return assets.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = DimenUtils.dpToPx(context, 64);
        ImageView view = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // These margins are in raw pixels and are not scaled by density like the 64 dp size.
        params.setMargins(4, 4, 4, 4);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String asset = assets[position];
        int size = DimenUtils.dpToPx(context, 64);
        // The decode runs on every bind; when the asset can't be opened BitmapLoader returns null,
        // which leaves the cell empty.
        holder.image.setImageBitmap(BitmapLoader.load(context, new int[]{size, size}, asset));
        holder.image.setOnClickListener(new ThumbnailClickListener(this, asset));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
