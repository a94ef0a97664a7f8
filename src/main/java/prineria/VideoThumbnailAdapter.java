package prineria;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.teltelin.maker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * ArrayAdapter that shows a small video thumbnail for each file in the list, reusing recycled row
 * views.
 */
public class VideoThumbnailAdapter extends ArrayAdapter<File> {
    Context context;
    ArrayList<File> files;

    public VideoThumbnailAdapter(Context context, ArrayList<File> files) {
        super(context, R.layout.item_video_thumb, files);
        this.files = files;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the root layout params from item_video_thumb are
            // not applied.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_video_thumb, null);
        }
        ((ImageView) convertView.findViewById(R.id.thumbnail)).setImageBitmap(ThumbnailUtils.createVideoThumbnail(this.files.get(position).getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND));
        return convertView;
    }
}
