/*
 * Timeout listener for a FAN splash load: when the CancellableTimeout fires, it logs at debug
 * level, not at the error level the AdMob handler uses, and reports failure so the splash chain
 * can move on.
 */
package app.ads;

import android.util.Log;

import app.ads.init.CancellableTimeout;
import app.ads3.AdManager;
import app.ads5.TagUtils;

public final class FanTimeoutHandler implements CancellableTimeout.TimeoutListener {

    public final AdManager.LoadCallback callback;

    public final AdManager splash;

    public FanTimeoutHandler(AdManager splash, AdManager.LoadCallback callback) {
        this.splash = splash;
        this.callback = callback;
    }

    @Override
    public final void onTimeout() {
        Log.d(TagUtils.logTag(splash), "Load SplashAd FAN -> time out");
        callback.onFailure();
    }
}
