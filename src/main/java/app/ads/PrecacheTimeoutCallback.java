package app.ads;

import android.util.Log;

import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;

/**
 * An AdMob precache that took too long: the precache goes on with the next network.
 */
public final class PrecacheTimeoutCallback implements CancellableTimeout.TimeoutListener {
    public final InterstitialManager manager;
    public final InterstitialManager.AdLoadListener listener;

    public PrecacheTimeoutCallback(InterstitialManager manager, InterstitialManager.AdLoadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onTimeout() {
        Log.d(TagUtils.logTag(manager), "Load and Precache Admob -> time out");
        // Reported as ready, not as failed. The precache chain only needs to move on to the next
        // network.
        listener.onReady();
    }
}
