package app.review;

import ads.banner.DispatchCallback;

/**
 * The rate dialog's answer. Rate with a review request at hand starts Play's in-app review flow, and
 * the caller goes on when it ends; otherwise (No, or Play not reachable) the caller goes on at once.
 */
public final class ReviewDialogListener implements ReviewManager.OnReviewListener {
    public final ReviewManager manager;
    public final ReviewManager.ReviewCallback callback;

    public ReviewDialogListener(ReviewManager manager, ReviewManager.ReviewCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public final void onAnswer(boolean rate) {
        // All three must hold; otherwise Rate acts like No and the caller goes on at once.
        if (rate && manager.playReviewManager != null && manager.reviewInfo != null) {
            // A completion listener runs whether or not the flow succeeded, so the caller is not
            // left waiting.
            manager.playReviewManager.launchReviewFlow(manager.activity, manager.reviewInfo)
                    .addOnCompleteListener(new DispatchCallback(2, callback));
        } else {
            callback.onFinished();
        }
    }
}
