/*
 * Rebuilds a ReviewInfo written by ReviewInfo.writeToParcel, reading the pending intent and then
 * the int flag in the same order they were written.
 */
package review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReviewInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    PendingIntent pendingIntent = parcel.readParcelable(ReviewInfo.class.getClassLoader());
    // Any non-zero int reads as true, which matches the 1 or 0 that was written; a null intent
    // makes ReviewInfoImpl throw.
    return new ReviewInfoImpl(pendingIntent, parcel.readInt() != 0);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ReviewInfo[size];
  }
}
