package core;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for Play review 2.0.1's internal binder interface (not public API) of the Play Store's
 * in-app review service.
 */
public interface IReviewService {
    void requestReview(String packageName, Bundle options, ReviewCallbackBase callback) throws RemoteException;
}
