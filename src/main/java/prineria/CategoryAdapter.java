package prineria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.maker.R;

import java.util.List;

import data.ProjectInfo;

/**
 * RecyclerView adapter that shows each ProjectInfo title in an item_category row and opens the
 * project when the row is tapped. The context is kept for CategoryClickListener, which casts it to
 * BaseActivity to open the project.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    Context context;
    List<ProjectInfo> items;

    public CategoryAdapter(Context context, List<ProjectInfo> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<ProjectInfo> items) {
        // The list is swapped, not copied, and the whole list is redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items.size();
    }

    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.titleView.setText(this.items.get(position).getTitle());
        // The listener stores the position at bind time; setItems triggers a full rebind, so the
        // stored index keeps matching the current list.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    /**
     * Caches the title view so binding does not search the layout again.
     */
    class CategoryHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        CategoryHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
        }
    }
}
