package app.ads;

import com.facebook.ads.InterstitialAd;

import app.ads.init.AdInitializer;
import app.ads.init.AdSettings2;
import app.ads.init.CancellableTimeout;
import config.AdConfig;
import util.TagUtils;

/**
 * Runs after the ad SDK initialises and starts a FAN interstitial load for the splash.
 */
public final class FanSplashLoader implements AdInitializer.InitCallback {

    public final SplashAdBase.SplashLoadListener callback;

    public final AdConfig config;

    public final SplashAdBase splash;

    public final CancellableTimeout timer;

    public FanSplashLoader(SplashAdBase splash, AdConfig config, CancellableTimeout timer,
                    SplashAdBase.SplashLoadListener callback) {
        this.splash = splash;
        this.config = config;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean isInitialized) {
        if (isInitialized) {
            String tag = TagUtils.getTag(splash);
            a1.a_2.b(android.support.v4.media.c_2.c("(SplashAd.java) Load FAN : "), config.adUnitId, tag);
            // Mode test memakai placement id contoh
            String placementId = AdSettings2.testMode ? "YOUR_PLACEMENT_ID" : config.adUnitId;
            // An existing fanAd is reused, so the placement id only applies when the ad is first
            // created.
            if (splash.fanAd == null) {
                splash.fanAd = new InterstitialAd(splash.activity, placementId);
            }
            FanInterstitialListener listener = new FanInterstitialListener(splash, timer, callback);
            InterstitialAd fanAd = splash.fanAd;
            fanAd.loadAd(fanAd.buildLoadAdConfig().withAdListener(listener).build());
        } else if (timer.cancel()) {
            callback.onLoadFailed();
        }
    }
}
