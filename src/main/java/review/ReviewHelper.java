package review;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the review service and a handler bound to the main looper, so posted work runs on the UI
 * thread.
 */
@SuppressLint("RestrictedApi")
public final class ReviewHelper {
  /** The main thread handler. */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /** The in app review service. */
  public final ReviewService service;

  /** Creates {@link ReviewHelper} class. */
  public ReviewHelper(ReviewService service) {
    this.service = service;
  }
}
