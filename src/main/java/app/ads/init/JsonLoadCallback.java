package app.ads.init;

import android.util.Log;

import app.ads5.TagUtils;

public final class JsonLoadCallback implements AdSettings2.JsonCallback {
    public final AdSettings2.AssetCallback assetCallback;

    public JsonLoadCallback(AdSettings2.AssetCallback assetCallback) {
        this.assetCallback = assetCallback;
    }

    @Override
    public final void onSuccess() {
        Log.d(TagUtils.logTag(AdSettings2.class.getSimpleName()), "loadDataFromAssets : sukses");
        assetCallback.onFailure();
    }

    @Override
    public final void onFailure() {
        assetCallback.onSuccess();
    }
}
