/*
 * ApiException whose Status carries code -1 and a message built from the ReviewErrorCodes tables;
 * buildMessage is static, so it can run inside the super call.
 */
package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import java.util.HashMap;
import java.util.Locale;
import reviewmodel.ReviewErrorCodes;

/**
 * {@code ApiException} carrying a review error status with code -1.
 */
public final class ReviewErrorException extends ApiException {

  /**
   * Construct with status code -1 and its formatted message.
   */
  public ReviewErrorException() {
    super(new Status(-1, buildMessage()));
  }

  private static String buildMessage() {
    // Boxed so that lookups in the raw maps match their Integer keys.
    Integer code = -1;
    HashMap errorNames = ReviewErrorCodes.errorNames;
    // Produces "Review Error(-1): " followed by the mapped name and a reference link ending in the
    // errorAnchors entry, or followed by nothing when -1 has no name; the default locale controls
    // how %d is formatted.
    return String.format(
        Locale.getDefault(),
        "Review Error(%d): %s",
        code,
        !errorNames.containsKey(code)
            ? ""
            : errorNames.get(code)
                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                + ReviewErrorCodes.errorAnchors.get(code)
                + ")");
  }
}
