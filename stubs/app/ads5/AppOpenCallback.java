package app.ads5;

import android.os.IInterface;

/**
 * Stand-in for Google Mobile Ads' internal binder interface
 * com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback.
 */
public interface AppOpenCallback extends IInterface {
}
