package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.init.AdIntervalChecker;
import app.ads.init.AdInitializer;
import app.ads.init.AdUtils;
import app.ads.init.BaseAdLoader;
import app.ads.init.CancellableTimeout;
import app.ads3.AdManager;
import app.ads3.AdmobOpenAdLoader;
import app.ads4.SplashActivity;
import config.AdConfig;
import config.AppConfig;
import app.ads5.TagUtils;

/**
 * Walks the configured splash ad order one entry at a time, advancing index on each attempt.
 * finished and succeeded are written by SplashLoadCallback.
 */
public final class SplashAdLoader extends AdManager {

    public boolean finished;

    public boolean succeeded;

    public SharedPreferences timingPrefs;

    public SplashAdLoader(SplashActivity activity) {
        super(activity);

        timingPrefs = activity.getSharedPreferences("timing_splash_ad_identifier", Context.MODE_PRIVATE);
    }


    /**
     * Recursive fallback: each failure calls this again with the next key, and the chain ends once
     * the order is used up and the key is "no_load".
     */
    public void loadNextAd(AdManager.LoadCallback listener) {
        String[] networks = BaseAdLoader.getNetworkOrder(TagUtils.loadAdsModel(activity).appConfig.splashAd);
        String networkKey;

        // Ambil ID iklan berikutnya sesuai urutan
        if (networks.length > loadIndex) {
            networkKey = networks[loadIndex];
            loadIndex++;
        } else {
            // Past the end of the order, the key becomes "no_load". It matches neither admob nor
            // fan, so the else branch below calls listener.onFailure() and ends the chain.
            networkKey = "no_load";
        }

        AdConfig config = TagUtils.getAdConfig(activity, networkKey);

        if (!networkKey.startsWith("admob")) {
            if (networkKey.startsWith("fan")) {
                // A FAN entry whose interval has not elapsed falls through to loadNextAd below and
                // is skipped.
                if (AdIntervalChecker.isIntervalElapsedForAd(activity, timingPrefs, networkKey)) {

                    final LoadCallback splashLoadListener = new LoadCallback() {

                        @Override
                        public void onFailure() {
                            loadNextAd(listener);
                        }

                        @Override
                        public void onSuccess() {
                            listener.onSuccess();
                        }
                    };

                    // The same splash-disabled check (type 6) is repeated in every path; a disabled
                    // splash skips to the next key.
                    if (AdUtils.isAdDisabled(activity, config, 6)) {
                        // Splash dinonaktifkan
                        splashLoadListener.onFailure();
                        return;
                    }

                    CancellableTimeout timer = new CancellableTimeout(
                            config.timeout,
                            new FanTimeoutHandler(this, splashLoadListener));
                    AdInitializer.initAd(config, activity,
                            new FanSplashLoader(this, config, timer, splashLoadListener));

                    return;
                }
            } else {
                // Any key that is neither admob nor fan ends the whole chain with a failure instead
                // of trying later entries.
                listener.onFailure();
                return;
            }
            
            loadNextAd(listener);
            return;
        } 
        
        // admob
        if (!AdIntervalChecker.isIntervalElapsedForAd(activity, timingPrefs, networkKey)) {
            loadNextAd(listener);
            return;
        }

        final LoadCallback splashLoadListener = new LoadCallback() {

            @Override
            public void onFailure() {
                loadNextAd(listener);
            }

            @Override
            public void onSuccess() {
                listener.onSuccess();
            }
        };
        
        
        if (AdUtils.isAdDisabled(activity, config, 6)) {
            // Splash dinonaktifkan
            splashLoadListener.onFailure();
            return;
        }

        if (!config.adType.equals("interstitial")) {
            // Any adType other than "interstitial" is treated as an app-open ad.
            adType = "open_ad";
            
            if (AdUtils.isAdDisabled(activity, config, 6)) {
                // Splash dinonaktifkan
                splashLoadListener.onFailure();
                return;
            }
            
            CancellableTimeout timer = new CancellableTimeout(
                    config.timeout,
                    new AdmobTimeoutHandler(this, splashLoadListener));
            AdInitializer.initAd(config, activity,
                    new AdmobOpenAdLoader(this, config, timer, splashLoadListener));
        } else {
            adType = "interstitial";

            if (AdUtils.isAdDisabled(activity, config, 6)) {
                // Splash dinonaktifkan
                splashLoadListener.onFailure();
                return;
            }
            
            // An interstitial already held is kept and no new load starts. Neither listener is
            // called here, so the result is left to whoever polls the loader.
            if (this.admobInterstitial != null) {
                // Sudah ada iklan Admob yang di load
                
                Log.d(TagUtils.logTag(this), "Admob Ready : not load -> dianggap load sukses");
                return;
            }
            
            CancellableTimeout timer = new CancellableTimeout(
                    config.timeout,
                    new AdmobTimeoutHandler(this, splashLoadListener));
            AdInitializer.initAd(config, activity,
                    new AdmobSplashLoader(this, config, timer, splashLoadListener));
        }
    }
}
