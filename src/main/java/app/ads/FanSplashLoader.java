/*
 * Handles the SDK initialization result for a FAN splash key. On success it loads an Audience
 * Network interstitial stored in the AdManager's shared fanInterstitial field, and
 * FanInterstitialListener settles the timer and callback. On failed initialization it reports
 * failure only when the timer can still be cancelled.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.InterstitialAd;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;
import app.ads3.AdManager;
import app.ads3.FanInterstitialListener;
import app.ads5.TagUtils;
import config.AdConfig;

public final class FanSplashLoader implements AdInitializer.InitCallback {

    public final AdManager.LoadCallback callback;

    public final AdConfig config;

    public final AdManager splash;

    public final CancellableTimeout timer;

    public FanSplashLoader(AdManager splash, AdConfig config, CancellableTimeout timer,
                    AdManager.LoadCallback callback) {
        this.splash = splash;
        this.config = config;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean isInitialized) {
        if (isInitialized) {
            String tag = TagUtils.logTag(splash);
            Log.d(tag, "(SplashAd.java) Load FAN : " + config.interstitialId);
            // Mode test memakai placement id contoh
            String placementId = SettingsLoader.isDebug ? "YOUR_PLACEMENT_ID" : config.interstitialId;
            // An existing fanAd is reused, so the placement id only applies when the ad is first
            // created, or made again for another placement id.
            if (splash.fanInterstitial == null || !placementId.equals(splash.fanInterstitial.getPlacementId())) {
                splash.fanInterstitial = new InterstitialAd(splash.activity, placementId);
            }
            FanInterstitialListener listener = new FanInterstitialListener(splash, timer, callback);
            InterstitialAd fanAd = splash.fanInterstitial;
            // The listener is attached per load through the load config, so a reused
            // fanInterstitial gets this load's timer and callback rather than those of an earlier
            // load.
            fanAd.loadAd(fanAd.buildLoadAdConfig().withAdListener(listener).build());
        } else if (timer.cancel()) {
            callback.onFailure();
        }
    }
}
