package app.ads;

import android.util.Log;

import app.ads.init.CancellableTimeout;
import util.TagUtils;

/**
 * Fires when the AdMob interstitial load and precache exceed their timeout, and reports the load
 * as failed.
 */
public final class AdmobTimeoutHandler implements CancellableTimeout.TimeoutListener {

    public final SplashAdBase.SplashLoadListener callback;
    public final SplashAdBase splash;

    public AdmobTimeoutHandler(SplashAdBase splash, SplashAdBase.SplashLoadListener callback) {
        this.splash = splash;
        this.callback = callback;
    }

    @Override
    public final void onTimeout() {
        Log.e(TagUtils.getTag(splash), "Load and Precache Admob -> time out");
        callback.onLoadFailed();
    }
}
