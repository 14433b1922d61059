/*
 * Serves two roles through one untyped owner. An MREC chain failure hides a SwitchBigAdView, and a
 * backup-server timeout reports failure to a SettingsLoader asset callback.
 */
package app.ads2;

import android.util.Log;

import ads.banner.BannerAdLoader;

import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;

import app.ads5.TagUtils;

public final class BackupTimeoutCallback implements BannerAdLoader.LoadFailedCallback, CancellableTimeout.TimeoutListener {
    public final Object owner;

    public BackupTimeoutCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailed() {
        ((SwitchBigAdView) owner).hide();
    }

    @Override
    public final void onTimeout() {
        // On this path the owner must be an AssetCallback, not the SwitchBigAdView that onFailed
        // expects.
        SettingsLoader.AssetCallback listener = (SettingsLoader.AssetCallback) owner;
        String tag = TagUtils.logTag(SettingsLoader.class.getSimpleName());
        Log.e(tag, "Get loadDataFromBackupServer : TimeOut");
        listener.onSourceFailed();
    }
}
