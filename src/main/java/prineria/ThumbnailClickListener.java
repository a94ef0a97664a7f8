/*
 * Holds an asset path and, when tapped, passes the tapped view and that path to the list's
 * callback.
 */
package prineria;

import android.view.View;

/**
 * Hands the tapped thumbnail's asset path to the list's callback.
 */
class ThumbnailClickListener implements View.OnClickListener {
    final ThumbnailCallbacks adapter;
    final String asset;

    ThumbnailClickListener(ThumbnailCallbacks adapter, String asset) {
        this.adapter = adapter;
        this.asset = asset;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at tap time, so it can be set after binding; while it is null the
        // tap is ignored.
        if (this.adapter.callback != null) {
            this.adapter.callback.onThumbnailClick(v, this.asset);
        }
    }
}
