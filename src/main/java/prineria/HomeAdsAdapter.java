/*
 * A RecyclerView adapter over ProjectInfo items that inflates the template tile layout, sets each
 * tile's title, and loads its thumbnail URL with Glide. Each bind gives the tile a
 * CategoryItemClickListener holding this adapter and the item. showInterstitial checks the shared
 * app-open ad in SplashActivity first and builds a new interstitial only when that one is missing
 * or not loaded.
 */
package prineria;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.teltelin.maker.Activity.SplashActivity;
import com.teltelin.maker.Custom.AdManager;
import com.teltelin.maker.R;

import java.util.List;

import data.ProjectInfo;

/**
 * The home grid: a tile per template with its thumbnail and title; taps go through
 * CategoryItemClickListener, which may show an interstitial first.
 */
public class HomeAdsAdapter extends RecyclerView.Adapter<HomeAdsAdapter.TemplateHolder> {
    Context context;
    /**
     * Created once in the constructor from the raw select_audio resource and kept for the
     * adapter's lifetime.
     */
    MediaPlayer mediaPlayer;
    /**
     * Replaced by a new instance on each showInterstitial call that gets past the app-open check.
     */
    InterstitialAd interstitialAd;
    List<ProjectInfo> items;

    public HomeAdsAdapter(Context context, List<ProjectInfo> items) {
        this.context = context;
        this.items = items;
        this.mediaPlayer = MediaPlayer.create(context, R.raw.select_audio);
    }

    /**
     * Shows the Google interstitial when it has loaded, else loads a Facebook one; either opens the
     * item when it ends.
     */
    void showInterstitial(ProjectInfo item) {
        // The app-open ad is a static shared across screens, so its listener is reset to carry
        // this item before it is shown.
        if (SplashActivity.appOpenAd != null && SplashActivity.appOpenAd.isLoaded()) {
            SplashActivity.appOpenAd.setAdListener(new AdLoadCallback(this, item));
            SplashActivity.appOpenAd.show();
            return;
        }
        this.interstitialAd = new InterstitialAd(this.context, AdManager.appId);
        this.interstitialAd.setAdListener(new InterstitialAdHandler(this, item));
        // Loading is asynchronous; whatever happens next goes through InterstitialAdHandler, which
        // holds this adapter and the item.
        this.interstitialAd.loadAd();
    }

    public int getItemCount() {
        return this.items.size();
    }

    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template, parent, false));
    }

    public void onBindViewHolder(TemplateHolder holder, int position) {
        ProjectInfo item = this.items.get(position);
        holder.titleView.setText(item.getTitle());
        Glide.with(this.context).load(item.getThumbnailUrl()).into(holder.thumbView);
        // A new listener per bind ties the tap to the item now shown by the recycled holder.
        holder.itemView.setOnClickListener(new CategoryItemClickListener(this, item));
    }

    class TemplateHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        TextView titleView;

        TemplateHolder(View view) {
            super(view);
            this.thumbView = view.findViewById(R.id.thumb);
            this.titleView = view.findViewById(R.id.title);
        }
    }
}
