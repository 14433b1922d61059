/*
 * Holds the review service and the completion source that ReviewRequestTask passes to the remote
 * requestReview call, plus a logger tagged "OnRequestInstallCallback".
 */
package review;

import core.ReviewCallbackBase;
import core.TaskLogger;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewInstallCallback extends ReviewCallbackBase {
  public final TaskCompletionSource callback;
  public final ReviewService service;

  public final TaskLogger logger = new TaskLogger("OnRequestInstallCallback");

  public ReviewInstallCallback(ReviewService service, TaskCompletionSource callback) {
    this.service = service;
    this.callback = callback;
  }
}
