/*
 * Video lifecycle callback that holds a HomeAdsAdapter; on video end it only defers to the base
 * class.
 */
package prineria;

class AdCloseCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final HomeAdsAdapter adapter;

    AdCloseCallback(HomeAdsAdapter adapter)
    {
        this.adapter=adapter;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
