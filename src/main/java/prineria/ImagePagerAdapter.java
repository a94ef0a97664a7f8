package prineria;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.teltelin.maker.R;

import gesture.ZoomTouchListener;

import java.io.File;
import java.util.ArrayList;

/**
 * ViewPager adapter that shows one image file per page, with pinch zoom supplied by
 * ZoomTouchListener. Each page view is inflated and decoded when the pager asks for it and removed
 * when the pager drops it, and the view itself is the key the pager tracks.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private ArrayList<File> files;
    Context context;
    private LayoutInflater inflater;

    public ImagePagerAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.files.size();
    }

    /**
     * Together with saveState returning null, the pager keeps no saved state for this adapter
     * across configuration changes.
     */
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The object is the page view returned by instantiateItem.
        viewGroup.removeView((View) obj);
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_pager_image, viewGroup, false);

        ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
        // The full file is decoded at its original size; if it cannot be decoded the bitmap is
        // null and the ImageView stays empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(this.files.get(i).getAbsolutePath()));
        try {
            // If building the zoom listener throws, the exception is swallowed and the page still
            // shows without zoom.
            imageView.setOnTouchListener(new ZoomTouchListener(viewGroup.getContext()));
        } catch (Exception e) {
        }
        // The page view is both added to the container and returned as the page key, which
        // isViewFromObject relies on.
        viewGroup.addView(inflate, 0);
        return inflate;
    }

    public boolean isViewFromObject(View view, Object obj) {
        // The key is the view itself, so equality means it is the same page.
        return view.equals(obj);
    }
}
