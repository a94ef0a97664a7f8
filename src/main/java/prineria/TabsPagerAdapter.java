package prineria;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teltelin.maker.R;
import com.teltelin.maker.StatusListFragment;
import com.teltelin.maker.VideoListFragment;

/**
 * Fragment pager with two fixed tabs, a video list and a status list, whose titles come from
 * string resources in tab order.
 */
public class TabsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Indexed by page position, so its length must match getCount.
     */
    private static final int[] tabTitleIds = {R.string.tab_videos, R.string.tab_status};

    private final Context context;


    public TabsPagerAdapter(Context context, FragmentManager fManager) {
        super(fManager);
        this.context = context;
    }

    public Fragment getItem(int pos) {
        switch (pos) {
            case 0:
                return new VideoListFragment();
            case 1:
                return new StatusListFragment();
            default:
                // Out-of-range positions fall back to the video list.
                return new VideoListFragment();
        }
    }

    public int getCount() {
        return 2;
    }

    public CharSequence getPageTitle(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return this.context.getResources().getString(tabTitleIds[position]);
    }
}
