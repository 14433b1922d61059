package app.ads;

import app.ads.init.AdInitializer;
import app.ads.init.AdSettings2;
import app.ads.init.CancellableTimeout;
import config.AdConfig;
import util.TagUtils;

/**
 * Runs after the ad SDK initialises and starts an AdMob interstitial load for the splash.
 */
public final class AdmobSplashLoader implements AdInitializer.InitCallback {

    public final SplashAdBase.SplashLoadListener callback;

    public final AdConfig config;

    public final SplashAdBase splash;

    public final CancellableTimeout timer;

    public AdmobSplashLoader(SplashAdBase splash, AdConfig config, CancellableTimeout timer,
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
            a1.a_2.b(android.support.v4.media.c_2.c("Load admob -> "), config.adUnitId, tag);
            // Mode test memakai unit id contoh
            String adUnitId = AdSettings2.testMode ? "ca-app-pub-3940256099942544/1033173712" : config.adUnitId;
            w2.e_2.a_2 builder = new w2.e_2.a_2();
            w2.e_2 request = new w2.e_2(builder);
            AdmobInterstitialLoadCallback loadCallback = new AdmobInterstitialLoadCallback(splash, timer, callback);
            h3.a_2.b(splash.activity, adUnitId, request, loadCallback);
        } else if (timer.cancel()) {
            callback.onLoadFailed();
        }
    }
}
