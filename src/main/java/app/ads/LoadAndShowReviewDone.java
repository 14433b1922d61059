package app.ads;

import app.review.ReviewManager;

/**
 * The end of the las path, after the rate dialog: the caller goes on.
 */
public final class LoadAndShowReviewDone implements ReviewManager.ReviewCallback {
    /**
     * Called only after the review flow reports it is done, so the caller waits through it.
     */
    public final LoadAndShowInterstitialLoader.LoadCompleteListener callback;

    public LoadAndShowReviewDone(LoadAndShowInterstitialLoader.LoadCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinished() {
        callback.onFinished();
    }
}
