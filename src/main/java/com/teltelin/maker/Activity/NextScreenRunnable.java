package com.teltelin.maker.Activity;

/**
 * The splash screen's once-a-second check whether the config is in and the next screen can open.
 */
class NextScreenRunnable implements Runnable {
    final SplashActivity activity;

    NextScreenRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // While the config is still loading, this reposts itself, so the check repeats each
        // second.
        this.activity.openNextWhenLoaded();
    }
}
