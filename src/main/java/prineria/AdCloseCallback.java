package prineria;

/**
 * Ad callback that only defers to the base behaviour.
 */
class AdCloseCallback extends com.google.android.gms.ads.n_2.a_2 {
    final HomeAdsAdapter adapter;

    AdCloseCallback(HomeAdsAdapter adapter)
    {
        this.adapter=adapter;
    }

    @Override
    public void a() {
        super.a();
    }
}
