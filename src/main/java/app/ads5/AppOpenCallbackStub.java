package app.ads5;

import android.os.Parcel;

import app.internal.AdErrorParcel;

public abstract class AppOpenCallbackStub extends BaseBinderStub implements AppOpenCallback {

    public AppOpenCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2) {
        if (n != 2) {
            if (n != 3) {
                if (n != 4) {
                    return false;
                } else {
                    AdErrorParcel p22 = (AdErrorParcel) ParcelHelper.readParcelable(parcel, AdErrorParcel.CREATOR);
                    ParcelHelper.checkEnd(parcel);
                    ((AppOpenCallbackAdapter) this).onFailure(p22);
                }
            } else {
                // A load failure is reported with error code 0 and the string read from the
                // parcel.
                String string = parcel.readString();
                ParcelHelper.checkEnd(parcel);
                ((MediationListener) ((AppOpenCallbackAdapter) this).holder.listener).onLoadFailed(0, string);
            }
        } else {
            ((MediationListener) ((AppOpenCallbackAdapter) this).holder.listener).onLoaded();
        }
        parcel2.writeNoException();
        return true;
    }
}
