package review;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding the pending intent that launches the review flow and whether the flow is a
 * no-op.
 */
@SuppressLint("RestrictedApi")
public abstract class ReviewInfo implements Parcelable {
  /**
   * Restores instances through ReviewInfoCreator, which reads back the fields in the order
   * writeToParcel writes them.
   */
  public static final Parcelable.Creator<ReviewInfo> CREATOR = new ReviewInfoCreator();

  public abstract PendingIntent getPendingIntent();

  public abstract boolean isNoOp();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The field order here, intent first and then the flag as an int, must match
    // ReviewInfoCreator.createFromParcel.
    parcel.writeParcelable(getPendingIntent(), 0);
    // Booleans go into the parcel as 1 or 0.
    parcel.writeInt(isNoOp() ? 1 : 0);
  }
}
