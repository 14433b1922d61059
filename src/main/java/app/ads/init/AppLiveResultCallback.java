package app.ads.init;

import app.review.AppLiveState;

/**
 * Carries the store check's listener and the target it hands back once AppLiveState.isAppLive is
 * known (AppLiveCheckTask, or TimeoutHandler when the check takes too long).
 */
public final class AppLiveResultCallback implements AppLiveState.Callback {
    public final Listener listener;
    /**
     * Handed back untouched. ConsentCallback casts it to a ModeCallback.
     */
    public final Object target;

    public AppLiveResultCallback(Listener listener, Object target) {
        this.listener = listener;
        this.target = target;
    }

    /**
     * Called once the live state is known or the check has timed out.
     */
    public interface Listener {
        void onAppLiveChecked(Object target);
    }
}
