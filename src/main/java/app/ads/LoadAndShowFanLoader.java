/*
 * Handles ad SDK initialisation for FAN in the load-and-show flow. On success it makes sure
 * loader.fanAd matches the wanted placement, then loads it with a LoadAndShowFanListener sharing
 * this timeout, config and fail listener. On failure it reports through the fail listener only if
 * it can still cancel the timeout.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.InterstitialAd;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;
import config.AdConfig;

public final class LoadAndShowFanLoader implements AdInitializer.InitCallback {
    public final LoadAndShowInterstitialLoader loader;
    public final AdConfig adConfig;
    public final CancellableTimeout timeout;
    public final LoadAndShowInterstitialLoader.LoadFailListener callback;

    /**
     * The fail listener arrives as a FanPrecacheTimeout but is stored as a plain LoadFailListener,
     * which is all the listener needs.
     */
    public LoadAndShowFanLoader(FanPrecacheTimeout callback, LoadAndShowInterstitialLoader loader, CancellableTimeout cancellableTimeout, AdConfig adConfig) {
        this.loader = loader;
        this.adConfig = adConfig;
        this.timeout = cancellableTimeout;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean isInitialized) {
        if (isInitialized) {
            String tag = TagUtils.logTag(this.loader);
            Log.d(tag, "Load FAN -> " + this.adConfig.interstitialId);
            String placementId = SettingsLoader.isDebug ? "YOUR_PLACEMENT_ID" : this.adConfig.interstitialId;
            // Only a new placement id makes a new ad object; otherwise the one from the first
            // load is kept for every later load. Debug builds use a placeholder id instead.
            if (this.loader.fanAd == null || !placementId.equals(this.loader.fanAd.getPlacementId())) {
                this.loader.fanAd = new InterstitialAd(this.loader.activity, placementId);
            }
            // A new listener per load, so each load has its own errorReported flag even when the
            // ad object is reused.
            LoadAndShowFanListener listener = new LoadAndShowFanListener(this.callback, this.loader, this.timeout, this.adConfig);
            InterstitialAd fanAd = this.loader.fanAd;
            // The listener is attached through the load config on every call, so a reused ad
            // object reports to the newest listener.
            fanAd.loadAd(fanAd.buildLoadAdConfig().withAdListener(listener).build());
        } else if (this.timeout.cancel()) {
            this.callback.onFailed();
        }
    }
}
