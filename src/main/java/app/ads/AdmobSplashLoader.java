/*
 * Handles the ad SDK initialization result for one AdMob splash key. On success it starts a Google
 * Mobile Ads interstitial load, and AdmobInterstitialLoadListener later settles the shared timer
 * and callback. On failed initialization it reports failure only when timer.cancel() returns true.
 */
package app.ads;

import android.util.Log;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads3.AdManager;
import app.ads3.AdmobInterstitialLoadListener;
import app.ads5.TagUtils;
import config.AdConfig;

public final class AdmobSplashLoader implements AdInitializer.InitCallback {

    public final AdManager.LoadCallback callback;

    public final AdConfig config;

    public final AdManager splash;

    public final CancellableTimeout timer;

    public AdmobSplashLoader(AdManager splash, AdConfig config, CancellableTimeout timer,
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
            Log.d(tag, "Load admob -> " + config.interstitialId);
            // Mode test memakai unit id contoh
            String adUnitId = SettingsLoader.isDebug ? "ca-app-pub-3940256099942544/1033173712" : config.interstitialId;
            AdmobInterstitialLoadListener loadCallback = new AdmobInterstitialLoadListener(splash, timer, callback);
            // The load uses the splash manager's activity and a default, empty AdRequest. The
            // listener built just above gets the same timer and callback that SplashAdLoader also
            // gave AdmobTimeoutHandler.
            InterstitialAd.load(splash.activity, adUnitId, new AdRequest.Builder().build(), loadCallback);
        } else if (timer.cancel()) {
            callback.onFailure();
        }
    }
}
