/*
 * Timeout listener for an AdMob splash load: when the CancellableTimeout fires, it logs an error
 * and reports failure, which in SplashAdLoader moves on to the next network key.
 */
package app.ads;

import android.util.Log;

import app.ads.init.CancellableTimeout;
import app.ads3.AdManager;
import app.ads5.TagUtils;

public final class AdmobTimeoutHandler implements CancellableTimeout.TimeoutListener {

    public final AdManager.LoadCallback callback;
    public final AdManager splash;

    public AdmobTimeoutHandler(AdManager splash, AdManager.LoadCallback callback) {
        this.splash = splash;
        this.callback = callback;
    }

    @Override
    public final void onTimeout() {
        Log.e(TagUtils.logTag(splash), "Load and Precache Admob -> time out");
        callback.onFailure();
    }
}
