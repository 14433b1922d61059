package app.ads;

import app.review.ReviewManager;

/**
 * The end of the las path, after the rate dialog: the caller goes on.
 */
public final class MaintenanceCallback implements ReviewManager.ReviewCallback {
    public final FanInterstitialLoader.LoadCompleteListener callback;

    public MaintenanceCallback(FanInterstitialLoader.LoadCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinished() {
        callback.onFinished();
    }
}
