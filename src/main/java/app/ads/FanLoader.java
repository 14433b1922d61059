/*
 * Loads a FAN interstitial into the InterstitialManager's shared state: fanAd, fanReady,
 * fanDismissCallback and the load and show indices. AdInitializer calls onResult first. Then the
 * SDK's load result races the CancellableTimeout, and only the winner calls listener.onReady,
 * which moves the precache on. The listener attached here stays on the ad, so a later dismissal
 * restarts the precache.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;
import config.AdConfig;

/**
 * Precaches a FAN interstitial once the SDK is initialised; the ad object is made once per manager.
 * A result before the time-out sets the ready flag, and either way the listener goes on. When the
 * shown ad is closed, the caller's callback runs and the precache starts again from the first network.
 */
public final class FanLoader implements AdInitializer.InitCallback {
    public final InterstitialManager manager;
    public final AdConfig adConfig;
    public final CancellableTimeout timeout;
    public final InterstitialManager.AdLoadListener listener;

    public FanLoader(InterstitialManager manager, AdConfig adConfig, CancellableTimeout timeout, InterstitialManager.AdLoadListener listener) {
        this.manager = manager;
        this.adConfig = adConfig;
        this.timeout = timeout;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean isInitialized) {
        // Init failed, so nothing loads; the listener is told only if the time-out has not already
        // told it.
        if (!isInitialized) {
            if (timeout.cancel()) {
                listener.onReady();
            }
            return;
        }
        Log.d(TagUtils.logTag(manager), "Precache FAN -> " + adConfig.interstitialId);
        // When SettingsLoader.isDebug is set, a fixed placement id replaces
        // adConfig.interstitialId.
        String placementId = SettingsLoader.isDebug ? "YOUR_PLACEMENT_ID" : adConfig.interstitialId;
        // A new InterstitialAd is made only when none exists or its placement differs from the
        // current id. Otherwise the existing object loads again.
        if (manager.fanAd == null || !placementId.equals(manager.fanAd.getPlacementId())) {
            manager.fanAd = new InterstitialAd(manager.activity, placementId);
        }
        InterstitialAd fanAd = manager.fanAd;
        fanAd.loadAd(fanAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // A load arriving after the time-out leaves fanReady untouched and does not call
                // the listener a second time.
                if (timeout.cancel()) {
                    manager.fanReady = true;
                    listener.onReady();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (timeout.cancel()) {
                    Log.d(TagUtils.logTag(manager), "Precache FAN : gagal -> " + adError.getErrorMessage());
                    manager.fanReady = false;
                    listener.onReady();
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clears readiness first, then runs the callback stored when the ad was shown.
                // Both indices then go back to 0, so loadNext precaches again from the first
                // network in the order.
                manager.fanReady = false;
                manager.proceed(manager.fanDismissCallback);
                manager.loadIndex = 0;
                manager.showIndex = 0;
                manager.loadNext();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
