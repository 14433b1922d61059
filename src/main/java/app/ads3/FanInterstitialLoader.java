/*
 * After initialization succeeds, creates the FAN interstitial on first use and starts a load with
 * a new FanInterstitialListener, so both load and dismissal events come back to the manager and
 * callback. The placement comes from adConfig.interstitialId. Failed initialization reports
 * failure under the shared timeout guard.
 */
package app.ads3;

import android.util.Log;

import com.facebook.ads.InterstitialAd;

import config.AdConfig;


import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;

import app.ads5.TagUtils;

public final class FanInterstitialLoader implements AdInitializer.InitCallback {

    public final AdManager manager;
    public final AdConfig adConfig;
    public final CancellableTimeout activeCheck;
    public final AdManager.LoadCallback callback;

    public FanInterstitialLoader(AdManager manager, AdConfig adConfig, CancellableTimeout activeCheck, AdManager.LoadCallback callback) {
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
            Log.d(tag, "Load FAN OpenAd : " + placementId);
            // In debug mode the logged placement is replaced by a fixed string.
            if (SettingsLoader.isDebug) placementId = "YOUR_PLACEMENT_ID";

            // The ad object is reused across loads, so the placement used by the first load stays;
            // later calls only attach a new listener and load again.
            if (manager.fanInterstitial == null) manager.fanInterstitial = new InterstitialAd(manager.activity, placementId);

            // A new listener per load gives each attempt its own timeout guard and reporting
            // flags.
            FanInterstitialListener listener = new FanInterstitialListener(manager, activeCheck, callback);
            manager.fanInterstitial.loadAd(manager.fanInterstitial.buildLoadAdConfig()
                    .withAdListener(listener)
                    .build());

        } else {
            if (activeCheck.cancel()) callback.onFailure();
        }
    }
}
