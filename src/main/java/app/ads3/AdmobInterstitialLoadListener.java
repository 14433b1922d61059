package app.ads3;

import android.util.Log;

import app.util.TagUtils;

import app.ads.AdsController;

import app.ads.init.CancellableTimeout;

import app.log.Logger;

import w2.j_2;

/**
 * Reports load failures to the callback; a successful load only stores the ad and its flag.
 */
public final class AdmobInterstitialLoadListener extends h3.b_2 {

    public final AdManager manager;
    public final CancellableTimeout activeCheck;
    public final AdManager.LoadCallback callback;
    public boolean errorReported;

    public AdmobInterstitialLoadListener(AdManager manager, CancellableTimeout activeCheck, AdManager.LoadCallback callback) {
        this.manager = manager;
        this.activeCheck = activeCheck;
        this.callback = callback;
    }

    @Override
    public void h(j_2 loadAdError) {
        // Callbacks after the timeout has fired are ignored.
        if (activeCheck.isActive()) {
            manager.admobInterstitial = null;
            String TAG = TagUtils.getTag(AdsController.class.getSimpleName());
            Logger.appendAndLog(new StringBuilder("Load admob : gagal -> "), loadAdError.b, TAG);
            // The flag is cleared with the ad so the loader will not treat a stale ad as ready.
            manager.admobInterstitialLoaded = false;
            if (!errorReported) callback.onFailure();
            errorReported = true;
        }
    }

    @Override
    public void j(Object loaded) {
        h3.a_2 interstitialAd = (h3.a_2) loaded;
        // Success never calls callback.onSuccess here, so the caller learns of it only through the
        // timeout task or other code.
        if (activeCheck.isActive()) {
            activeCheck.isActive();
            String TAG = TagUtils.getTag(AdsController.class.getSimpleName());
            Log.d(TAG, "Load admob : sukses");
            manager.admobInterstitialLoaded = true;
            manager.admobInterstitial = interstitialAd;
        }
    }

}
