/*
 * Holds three untyped values whose meaning depends on which callback fires. When a big native slot
 * fails, they are a TimedBigAdView, a network key and that network's ad config. When a server
 * result arrives, they are a SettingsLoader, a timeout and an asset callback. On failure the code
 * tries an MREC banner on the same network if the banner interval has passed, and on a result it
 * applies the fetched JSON only if the timeout is cancelled.
 */
package app.ads2;

import android.util.Log;

import app.nativeads.NativeAdBigSlot;
import server.ServerRequest;

import app.ads.init.SettingsLoader;
import app.ads.init.JsonLoadCallback;
import app.ads.init.CancellableTimeout;
import app.ads.init.AdIntervalChecker;

import ads.banner.MrecAdLoader;
import ads.banner.SwitchCallback;

import app.ads4.SplashActivity;

import app.ads5.TagUtils;

import config.AdConfig;

public final class BackupLoadCallback implements NativeAdBigSlot.BigSlotCallback, ServerRequest.ResultCallback {
    public final Object owner;
    public final Object key;
    public final Object model;

    public BackupLoadCallback(Object owner, Object key, Object model) {
        this.owner = owner;
        this.key = key;
        this.model = model;
    }

    @Override
    public final void onFailed() {
        TimedBigAdView parent = (TimedBigAdView) owner;
        String adKey = (String) key;
        AdConfig adModel = (AdConfig) model;
        // For example, network "admob1" gives "admob1_banner", the same banner key that
        // TimedBigAdView checks.
        String bannerKey = adKey + "_banner";
        if (AdIntervalChecker.isIntervalElapsedForAd(parent.activity, parent.prefs, bannerKey)) {
            new MrecAdLoader(parent.activity, parent.container).loadAdmob(adModel, new SwitchCallback(parent, 2));
        } else {
            // The banner is still within its interval, so this network is dropped and the next one
            // in the order is tried.
            parent.loadNext();
        }
    }

    @Override
    public final void onResult(Object result) {
        SettingsLoader parent = (SettingsLoader) owner;
        CancellableTimeout timeout = (CancellableTimeout) key;
        SettingsLoader.AssetCallback listener = (SettingsLoader.AssetCallback) model;
        String json = (String) result;
        String tag = TagUtils.logTag(SettingsLoader.class.getSimpleName());
        Log.d(tag, "loadDataFromBackupServer sukses");
        // The JSON is applied only when cancel() returns true; otherwise the result is dropped and
        // the listener is not called.
        if (timeout.cancel()) {
            parent.applyJsonConfig(SplashActivity.serverJsonEncrypted, json, new JsonLoadCallback(listener));
        }
    }
}
