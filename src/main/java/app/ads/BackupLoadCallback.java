/*
 * One relay with three roles, where the types of first and second depend on the method. onFinished
 * uses second as an InterstitialListener. onTimeout uses a NativeAdBigSlot and its
 * BigSlotCallback. onFailure uses a CancellableTimeout and a SettingsLoader.AssetCallback. A pair
 * built for one role throws ClassCastException if another method is called.
 */
package app.ads;

import android.util.Log;

import app.ads5.TagUtils;

import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;
import app.nativeads.NativeAdBigSlot;
import id.dalvaro.khanza.app.IklanApp;
import server.DataRequest;

public final class BackupLoadCallback implements InterstitialManager.AdCompleteListener, CancellableTimeout.TimeoutListener, DataRequest.FailureListener {
    public final Object first;
    public final Object second;

    public BackupLoadCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFinished() {
        // first is not read here. AdHelper passes its InterstitialLoader in that slot.
        InterstitialLoader.InterstitialListener adListener = (InterstitialLoader.InterstitialListener) this.second;
        // Cleared before forwarding, so code run by the listener already sees no full-screen ad
        // showing.
        IklanApp.fullScreenAdShowing = false;
        adListener.onFinished();
    }

    @Override
    public final void onTimeout() {
        NativeAdBigSlot nativeAdBigSlot = (NativeAdBigSlot) this.first;
        NativeAdBigSlot.BigSlotCallback cb = (NativeAdBigSlot.BigSlotCallback) this.second;
        Log.d(TagUtils.logTag(nativeAdBigSlot), "(NativeAdBig.java) " + "Load NativeAds FAN" + " -> time out");
        // Reports the timed-out native load as a failure. With an ActionRelay as the callback,
        // this hides its SwitchBigAdView.
        cb.onFailed();
    }

    @Override
    public final void onFailure() {
        CancellableTimeout cancellableTimeout = (CancellableTimeout) this.first;
        SettingsLoader.AssetCallback assetCallback = (SettingsLoader.AssetCallback) this.second;
        // A failed backup request still continues through onSourceFailed, but only while the timeout is
        // active.
        if (cancellableTimeout.cancel()) {
            Log.e(TagUtils.logTag(SettingsLoader.class.getSimpleName()), "loadDataFromBackupServer gagal");
            assetCallback.onSourceFailed();
        }
    }
}
