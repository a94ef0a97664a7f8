/*
 * A RecyclerView adapter that inflates a tile for each video path, loads the file's thumbnail with
 * Glide, and shows the selected mark when the path is in selectedPaths. Both lists are public and
 * kept by reference, so code that changes them must notify the adapter for the tiles to update.
 */
package prineria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltelin.maker.R;

import java.util.ArrayList;

/**
 * Tiles of the created videos, each with its thumbnail and a mark when selected.
 */
public class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.Holder> {
    private final Context context;
    public ArrayList<String> videoPaths;
    /**
     * Tested with contains, so a tile counts as selected when its exact path string appears here,
     * and duplicates have no further effect.
     */
    public ArrayList<String> selectedPaths;

    public VideoGridAdapter(Context context, ArrayList<String> videoPaths, ArrayList<String> selectedPaths) {
        this.context = context;
        this.videoPaths = videoPaths;
        this.selectedPaths = selectedPaths;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final View selectedMark;

        Holder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.thumbnail);
            this.selectedMark = view.findViewById(R.id.selectedMark);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.item_creation_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String path = this.videoPaths.get(position);
        // Glide loads a frame of the local video file as the tile's image.
        Glide.with(this.context).load(path).into(holder.thumbnail);
        // GONE rather than INVISIBLE, so a tile that isn't selected has no space kept for the
        // mark.
        holder.selectedMark.setVisibility(this.selectedPaths.contains(path) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.videoPaths.size();
    }
}
