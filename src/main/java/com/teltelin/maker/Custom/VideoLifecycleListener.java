package com.teltelin.maker.Custom;

import com.google.android.gms.ads.VideoController;

/**
 * Video callbacks attached to native ad videos; onVideoEnd only forwards to the parent.
 */
final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
