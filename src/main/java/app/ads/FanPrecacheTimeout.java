package app.ads;

import android.util.Log;

import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;

/**
 * Two roles. As a LoadFailListener (first a LoadAndShowInterstitialLoader, second its LoadCompleteListener)
 * a failed or timed-out FAN load on the load-and-show path tries the next network. As a
 * TimeoutListener (first an InterstitialManager, second its AdLoadListener) a FAN precache that took
 * too long lets the precache go on.
 */
public final class FanPrecacheTimeout implements LoadAndShowInterstitialLoader.LoadFailListener, CancellableTimeout.TimeoutListener {
    /**
     * Typed Object because the two roles need different pairs; a mismatched pair throws on the
     * cast.
     */
    public final Object first;
    public final Object second;

    public FanPrecacheTimeout(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFailed() {
        ((LoadAndShowInterstitialLoader) first).loadNextAd((LoadAndShowInterstitialLoader.LoadCompleteListener) second);
    }

    @Override
    public final void onTimeout() {
        // No gate check here: the time-out has already deactivated the gate, so the load's own
        // result cannot advance a second time.
        Log.d(TagUtils.logTag(first), "Load and Precache FAN -> time out");
        ((InterstitialManager.AdLoadListener) second).onReady();
    }
}
