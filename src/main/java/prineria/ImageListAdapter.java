/*
 * A RecyclerView adapter for the template's photo slots, each row showing the slot's image file
 * and its 1-based number. The constructor copies the first list into samples, and a tap compares
 * the slot's current path with that copy at the same index to choose between the photo chooser and
 * the editor. The selected mark comes from the static flags together with
 * VideoCreatingActivity.currentIndex, so a change to either needs a rebind through refresh,
 * clearSelection or setItems.
 */
package prineria;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.teltelin.maker.Activity.VideoCreatingActivity;
import com.teltelin.maker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The template's photo slots. A slot still showing the template's sample opens the photo chooser
 * on a tap; a slot the user filled opens the editor. The current slot is marked while a slot is
 * being chosen or edited.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.SlotHolder> {
    /** True while the editor shows this list. */
    public static boolean active;
    /** True while a slot is being chosen, cropped or edited. */
    public static boolean isSelectionMode;
    private final VideoCreatingActivity activity;
    /**
     * A snapshot of the constructor's list; setItems does not change it, so later lists are still
     * compared index by index with these paths.
     */
    private final ArrayList<String> samples;
    private ArrayList<String> items;

    public ImageListAdapter(VideoCreatingActivity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
        this.samples = new ArrayList<>(items);
    }

    public ArrayList<String> getItems() {
        return this.items;
    }

    /**
     * Replaces the whole list by reference and rebinds every row; the new list should have no more
     * entries than samples, since onClick looks up samples at the same position.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void clearSelection() {
        isSelectionMode = false;
        notifyDataSetChanged();
    }

    @Override
    public SlotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(SlotHolder holder, int position) {
        File file = new File(this.items.get(position));
        // Keying Glide on the file's modification time makes a slot reload when its file is
        // rewritten at the same path, instead of showing the cached image.
        Glide.with(this.activity).load(file).signature(new ObjectKey(file.lastModified())).into(holder.imageView);
        holder.numberView.setText(String.valueOf(position + 1));
        // A row is marked only when it is the activity's current index and either a slot is being
        // chosen or edited or the list is active.
        holder.itemView.setSelected((isSelectionMode || active) && position == VideoCreatingActivity.currentIndex);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class SlotHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView numberView;

        SlotHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.slotImage);
            this.numberView = itemView.findViewById(R.id.slotNumber);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the adapter is in the middle of an update; such a tap
            // is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Set before the chooser or editor opens so that the refresh below shows the selected
            // mark.
            isSelectionMode = true;
            // Example: samples[2] is "a.jpg"; while items[2] is still "a.jpg" the chooser opens,
            // and once it has become "b.jpg" the editor opens instead.
            if (items.get(position).equals(samples.get(position))) {
                activity.openPhotoChooser(position);
            } else {
                activity.openEditor(position);
            }
            refresh();
        }
    }
}
