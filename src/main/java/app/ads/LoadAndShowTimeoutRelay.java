package app.ads;

import android.util.Log;

import app.ads.init.CancellableTimeout;
import app.ads2.SwitchBigAdView;
import app.ads2.TimedBigAdView;
import app.ads5.TagUtils;

/**
 * One relay with two roles. For onTimeout the target must be a
 * LoadAndShowInterstitialLoader.LoadFailListener, and for onFinished a SwitchBigAdView; otherwise the cast
 * throws.
 */
public final class LoadAndShowTimeoutRelay implements CancellableTimeout.TimeoutListener, TimedBigAdView.DoneListener {
    /**
     * Held as Object so one class can serve both roles. The method that is called decides the
     * cast.
     */
    public final Object target;

    public LoadAndShowTimeoutRelay(Object target) {
        this.target = target;
    }

    @Override
    public final void onTimeout() {
        // Only the time-out role gets here, and it reports the load as failed.
        LoadAndShowInterstitialLoader.LoadFailListener listener = (LoadAndShowInterstitialLoader.LoadFailListener) this.target;
        Log.d(TagUtils.logTag(LoadAndShowInterstitialLoader.class.getSimpleName()), "Load and Show FAN -> time out");
        listener.onFailed();
    }

    @Override
    public final void onFinished() {
        ((SwitchBigAdView) this.target).hide();
    }
}
