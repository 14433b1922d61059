/*
 * Sends an in-app review request through the service connection's binder, cast to IReviewService,
 * with the service's package name, a bundle from ReviewBundles and a ReviewInstallCallback
 * wrapping callback. The binder must already be set when run executes. A RemoteException is logged
 * under "PlayCore" and fails callback.
 */
package review;

import android.os.RemoteException;
import android.util.Log;
import core.IReviewService;
import core.RequestTask;
import core.TaskLogger;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRequestTask extends RequestTask {
    public final ReviewService service;
    public final TaskCompletionSource callback;

    /**
     * completionSource goes to RequestTask, while callback is the source that is failed on error
     * and handed to the install callback.
     */
    public ReviewRequestTask(ReviewService service, TaskCompletionSource completionSource, TaskCompletionSource callback) {
        super(completionSource);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        try
        {
            ((IReviewService) this.service.connection.binder).requestReview(this.service.packageName, ReviewBundles.createBundle(), new ReviewInstallCallback(this.service, this.callback));
        } catch (RemoteException e) {
            // The message is only formatted when Log.ERROR is enabled for the tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", TaskLogger.format(ReviewService.logger.tag, "error requesting in-app review for %s", new Object[]{this.service.packageName}), e);
            }
            // Wrapping the failure in a RuntimeException completes the task behind callback with
            // that failure.
            this.callback.setException(new RuntimeException(e));
        }
    }
}
