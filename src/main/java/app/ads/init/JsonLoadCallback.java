package app.ads.init;

import android.util.Log;

import app.ads5.TagUtils;

/**
 * Passes the JSON load outcome to the asset callback. Success applies the settings, and failure
 * reports the source as failed.
 */
public final class JsonLoadCallback implements SettingsLoader.JsonCallback {
    public final SettingsLoader.AssetCallback assetCallback;

    public JsonLoadCallback(SettingsLoader.AssetCallback assetCallback) {
        this.assetCallback = assetCallback;
    }

    @Override
    public final void onSuccess() {
        Log.d(TagUtils.logTag(SettingsLoader.class.getSimpleName()), "loadDataFromAssets : sukses");
        assetCallback.onSettingsApplied();
    }

    @Override
    public final void onFailure() {
        assetCallback.onSourceFailed();
    }
}
