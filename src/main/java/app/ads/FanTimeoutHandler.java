package app.ads;

import android.util.Log;

import app.ads.init.CancellableTimeout;
import util.TagUtils;

/**
 * Fires when the FAN splash load exceeds its timeout and reports the load as failed to the
 * listener.
 */
public final class FanTimeoutHandler implements CancellableTimeout.TimeoutListener {

    public final SplashAdBase.SplashLoadListener callback;

    public final SplashAdBase splash;

    public FanTimeoutHandler(SplashAdBase splash, SplashAdBase.SplashLoadListener callback) {
        this.splash = splash;
        this.callback = callback;
    }

    @Override
    public final void onTimeout() {
        Log.d(TagUtils.getTag(splash), "Load SplashAd FAN -> time out");
        callback.onLoadFailed();
    }
}
