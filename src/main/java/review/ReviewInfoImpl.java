package review;

import android.app.PendingIntent;

public final class ReviewInfoImpl extends ReviewInfo {

  public final PendingIntent pendingIntent;

  public final boolean noOp;

  /**
   * Rejects a null intent so that equals, hashCode and toString can dereference it without checks.
   */
  public ReviewInfoImpl(PendingIntent pendingIntent, boolean noOp) {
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
    // Compares against any ReviewInfo through its getters, not only ReviewInfoImpl.
    if (o instanceof ReviewInfo) {
      ReviewInfo that = (ReviewInfo) o;
      return (pendingIntent.equals(that.getPendingIntent()) && noOp == that.isNoOp());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the intent hash with the flag, using 1231 for true and 1237 for false, the values
    // Boolean.hashCode uses.
    return ((pendingIntent.hashCode() ^ 0xf4243) * 1000003) ^ (true != noOp ? 1237 : 1231);
  }

  @Override
  public final String toString() {
    boolean isNoOp = noOp;
    String pendingIntentStr = pendingIntent.toString();
    return "ReviewInfo{pendingIntent=" + pendingIntentStr + ", isNoOp=" + isNoOp + "}";
  }
}
