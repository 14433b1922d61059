package app.ads5;

import android.os.IInterface;

/**
 * Stand-in for the Google Mobile Ads internal binder interface that ServiceStub implements.
 */
public interface RemoteService extends IInterface {
}
