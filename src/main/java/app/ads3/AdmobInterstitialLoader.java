/*
 * Runs once the SDK initialization result is known and, on success, starts an AdMob interstitial
 * load for the configured unit, passing manager, timeout and callback on to
 * AdmobInterstitialLoadListener. On failed initialization it reports failure only if
 * activeCheck.cancel() returns true, the same guard the load listener uses.
 */
package app.ads3;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads5.TagUtils;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;


import config.AdConfig;

public final class AdmobInterstitialLoader implements AdInitializer.InitCallback {

    public final AdManager manager;
    public final AdConfig adConfig;
    public final CancellableTimeout activeCheck;
    public final AdManager.LoadCallback callback;

    public AdmobInterstitialLoader(AdManager manager, AdConfig adConfig, CancellableTimeout activeCheck, AdManager.LoadCallback callback) {
        this.manager = manager;
        this.adConfig = adConfig;
        this.activeCheck = activeCheck;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean initialized) {
        if (initialized) {
            String tag = TagUtils.logTag(manager);
            String placementId = adConfig.interstitialId;
            Log.d(tag, "Load admob -> " + placementId);
            // In debug mode the configured id, already logged, is replaced by a fixed unit id
            // before loading.
            if (SettingsLoader.isDebug) placementId = "ca-app-pub-3940256099942544/1033173712";

            InterstitialAd.load(manager.activity, placementId, new AdRequest.Builder().build(), new AdmobInterstitialLoadListener(manager, activeCheck, callback));
        } else {
            // The guard keeps this failure from being reported when the timeout has already acted.
            if (activeCheck.cancel()) callback.onFailure();
        }
    }
}
