/*
 * Immutable ReviewInfo value holding a non-null pending intent and a no-op flag; equality, hashing
 * and text form all use both fields.
 */
package review;

import android.app.PendingIntent;

public final class ReviewInfoImpl extends ReviewInfo {

  public final PendingIntent pendingIntent;

  public final boolean noOp;

  public ReviewInfoImpl(PendingIntent pendingIntent, boolean noOp) {
    // Rejecting null here lets equals, hashCode and toString use the intent without checks.
    if (pendingIntent != null) {
      this.pendingIntent = pendingIntent;
      this.noOp = noOp;
    } else {
      throw new NullPointerException("Null pendingIntent");
    }
  }

  @Override
  public final PendingIntent getPendingIntent() {
    return pendingIntent;
  }

  @Override
  public final boolean isNoOp() {
    return noOp;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so any ReviewInfo with an equal intent and the same flag
    // counts as equal to this one.
    if (o instanceof ReviewInfo) {
      ReviewInfo that = (ReviewInfo) o;
      return (pendingIntent.equals(that.getPendingIntent()) && noOp == that.isNoOp());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the intent hash with the flag's Boolean.hashCode (1231 for true, 1237 for false).
    return ((pendingIntent.hashCode() ^ 1000003) * 1000003) ^ Boolean.hashCode(noOp);
  }

  @Override
  public final String toString() {
    return "ReviewInfo{pendingIntent=" + pendingIntent.toString() + ", isNoOp=" + noOp + "}";
  }
}
