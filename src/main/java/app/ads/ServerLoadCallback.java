/*
 * One relay with two roles, where the types of first and second depend on the method. onFinished
 * uses second as an InterstitialListener, clears the full-screen flag and forwards. onFailure uses
 * a CancellableTimeout and a SettingsLoader.AssetCallback to report a failed server load. A pair
 * built for the other role throws ClassCastException.
 */
package app.ads;

import android.util.Log;

import app.ads5.TagUtils;

import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;
import id.dalvaro.khanza.app.IklanApp;
import server.DataRequest;

public final class ServerLoadCallback implements InterstitialManager.AdCompleteListener, DataRequest.FailureListener {
    public final Object first;
    public final Object second;

    public ServerLoadCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFinished() {
        // first is not read in this role.
        InterstitialLoader.InterstitialListener adListener = (InterstitialLoader.InterstitialListener) this.second;
        // Cleared before forwarding, so the listener already sees no full-screen ad showing.
        IklanApp.fullScreenAdShowing = false;
        adListener.onFinished();
    }

    @Override
    public final void onFailure() {
        CancellableTimeout cancellableTimeout = (CancellableTimeout) this.first;
        SettingsLoader.AssetCallback assetCallback = (SettingsLoader.AssetCallback) this.second;
        // A failed server request still calls onSourceFailed, but only while the timeout is active.
        if (cancellableTimeout.cancel()) {
            Log.e(TagUtils.logTag(SettingsLoader.class.getSimpleName()), "loadDataFromServer gagal");
            assetCallback.onSourceFailed();
        }
    }
}
