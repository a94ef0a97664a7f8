package prineria;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.maker.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import data.SoundItem;

/**
 * RecyclerView adapter listing sound items with a Glide-loaded icon and a name; a tap plays a
 * shared click sound and reports the item through SoundSelectListener. SoundClickListener reads
 * and replaces the package-private player field and calls the public listener.
 */
public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.SoundHolder> {
    Context context;
    private ArrayList<SoundItem> sounds;
    /**
     * Receives the selected sound's numeric id, image and name.
     */
    public SoundSelectListener listener;
    /**
     * Created lazily in onCreateViewHolder, so a click can only happen after at least one holder
     * exists and the player is set.
     */
    MediaPlayer player;

    public interface SoundSelectListener {
        /**
         * The id is the item's id string parsed as an int by SoundClickListener.
         */
        void onSoundSelected(int id, String image, String name);
    }

    public SoundAdapter(ArrayList<SoundItem> sounds, Context context, SoundSelectListener listener2) {
        this.sounds = sounds;
        this.context = context;
        this.listener = listener2;
    }

    public int getItemCount() {
        return this.sounds.size();
    }

    public SoundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SoundHolder sh = new SoundHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false));
        // One click-sound player serves every holder.
        if (this.player == null) {
            // Creating it here instead of per row keeps a single MediaPlayer no matter how many
            // rows are inflated.
            this.player = MediaPlayer.create(this.context, R.raw.select_audio);
        }
        return sh;
    }

    public void onBindViewHolder(final SoundHolder holder, int position) {
        final SoundItem item = this.sounds.get(position);
        // Glide loads the image asynchronously and binds the request to the holder's icon, so a
        // recycled row does not keep showing the previous image.
        Glide.with(this.context).load(item.image).into(holder.iconView);
        holder.nameView.setText(item.name);

        // A new listener is made on every bind so it carries the item now shown in this holder.
        holder.itemView.setOnClickListener(new SoundClickListener(this, item));
    }

    /**
     * Caches the icon and name views of an item_audio row.
     */
    public class SoundHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public SoundHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView) itemView.findViewById(R.id.icon);
            this.nameView = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }
}
