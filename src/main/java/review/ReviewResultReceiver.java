/*
 * ResultReceiver that completes callback with a null result whenever any result arrives, ignoring
 * its code and data; the handler given to the constructor sets the thread that runs
 * onReceiveResult.
 */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
  public final TaskCompletionSource callback;

  public ReviewResultReceiver(Handler handler, TaskCompletionSource callback) {
    super(handler);
    this.callback = callback;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    callback.setResult(null);
  }
}
