package app.nativeads;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import app.ads5.TagUtils;
import app.review.ReviewManager;

/**
 * Keeps the review request Play answered, for the rate dialog's Rate button; a failed request (no Play
 * Store) keeps none.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;

    public ReviewRequestListener(ReviewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // Only a successful request sets reviewInfo, and Rate needs it non-null to open Play's
            // flow.
            manager.reviewInfo = task.getResult();
        } else {
            // A failure is only logged; nothing retries the request.
            Log.d(TagUtils.logTag(manager), "requestReviewFlow gagal : " + task.getException());
        }
    }
}
