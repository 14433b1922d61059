/*
 * Handles ad SDK initialisation for the load-and-show flow. On success it requests an AdMob
 * interstitial and hands the result to a LoadAndShowAdmobListener that shares this loader's
 * timeout, config and fail callback. On failure it reports through the fail callback, but only if
 * it can still cancel the timeout.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;
import config.AdConfig;

public final class AdmobLoader implements AdInitializer.InitCallback {
    public final LoadAndShowInterstitialLoader loader;
    public final AdConfig adConfig;
    public final CancellableTimeout timeout;
    public final LoadAndShowInterstitialLoader.LoadFailListener callback;

    public AdmobLoader(LoadAndShowAdmobFailed callback, LoadAndShowInterstitialLoader loader, CancellableTimeout cancellableTimeout, AdConfig adConfig) {
        this.loader = loader;
        this.adConfig = adConfig;
        this.timeout = cancellableTimeout;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean isInitialized) {
        if (isInitialized) {
            String tag = TagUtils.logTag(this.loader);
            Log.d(tag, "Load admob -> " + this.adConfig.interstitialId);
            // Debug builds load a fixed unit id instead of the configured interstitialId. The log
            // line above still prints the configured one.
            String unitId = SettingsLoader.isDebug ? "ca-app-pub-3940256099942544/1033173712" : this.adConfig.interstitialId;
            LoadAndShowAdmobListener listener = new LoadAndShowAdmobListener(this.callback, this.loader, this.timeout, this.adConfig);
            InterstitialAd.load(this.loader.activity, unitId, new AdRequest.Builder().build(), listener);
        } else if (this.timeout.cancel()) {
            this.callback.onFailed();
        }
    }
}
