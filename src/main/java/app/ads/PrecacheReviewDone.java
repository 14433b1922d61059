package app.ads;

import app.review.ReviewManager;

/**
 * The end of the lap path, after the rate dialog: the caller goes on.
 */
public final class PrecacheReviewDone implements ReviewManager.ReviewCallback {
    public final InterstitialManager.AdCompleteListener callback;

    public PrecacheReviewDone(InterstitialManager.AdCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinished() {
        // Runs only after the review flow ends.
        callback.onFinished();
    }
}
