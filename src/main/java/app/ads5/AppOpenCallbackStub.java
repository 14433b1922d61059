/*
 * Turns incoming binder transactions for the app-open callback into calls on the adapter subclass
 * and on the listener its holder keeps.
 */
package app.ads5;

import android.os.Parcel;

import app.internal.AdErrorParcel;

public abstract class AppOpenCallbackStub extends BaseBinderStub implements AppOpenCallback {

    public AppOpenCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
    }

    /**
     * Each handled code casts this to AppOpenCallbackAdapter, so a subclass of any other type
     * fails with ClassCastException.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Code 2 reports a load, code 3 a failure message passed on with error code 0, and code 4
        // a failure parcel; any other code returns false and writes no reply.
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    return false;
                } else {
                    AdErrorParcel error = (AdErrorParcel) ParcelHelper.readParcelable(data, AdErrorParcel.CREATOR);
                    ParcelHelper.checkEnd(data);
                    ((AppOpenCallbackAdapter) this).onFailure(error);
                }
            } else {
                String errorMessage = data.readString();
                ParcelHelper.checkEnd(data);
                ((MediationListener) ((AppOpenCallbackAdapter) this).holder.listener).onLoadFailed(0, errorMessage);
            }
        } else {
            ((MediationListener) ((AppOpenCallbackAdapter) this).holder.listener).onLoaded();
        }
        reply.writeNoException();
        return true;
    }
}
