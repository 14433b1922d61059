package app.ads.init;

import app.review.AppLiveState;

/**
 * What the store-live check (app.review.AppLiveCheckTask and its TimeoutHandler) reports to: both
 * ends call listener.onAppLiveChecked(target).
 */
public final class AppLiveResultCallback implements AppLiveState.Callback {
    public final Listener listener;
    public final AdSettings2.ModeCallback target;

    public AppLiveResultCallback(Listener listener, AdSettings2.ModeCallback target) {
        this.listener = listener;
        this.target = target;
    }

    public interface Listener {
        void onAppLiveChecked(AdSettings2.ModeCallback target);
    }
}
