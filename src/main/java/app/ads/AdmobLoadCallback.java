/*
 * Bridges AdInitializer's init result to an AdMob interstitial load for an InterstitialManager. A
 * failed init, a loaded ad and a failed load all pass through the shared CancellableTimeout's
 * cancel() before touching the manager. Each accepted outcome ends in listener.onReady(), so the
 * listener must read manager.admobReady to tell success from failure.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;
import config.AdConfig;

/**
 * Precaches an AdMob interstitial once the SDK is initialised. A result that comes before the
 * time-out sets the manager's ad and ready flag; either way the listener goes on.
 */
public final class AdmobLoadCallback implements AdInitializer.InitCallback {
    public final InterstitialManager manager;
    public final AdConfig adConfig;
    public final CancellableTimeout timeout;
    public final InterstitialManager.AdLoadListener listener;

    public AdmobLoadCallback(InterstitialManager manager, AdConfig adConfig, CancellableTimeout timeout, InterstitialManager.AdLoadListener listener) {
        this.manager = manager;
        this.adConfig = adConfig;
        this.timeout = timeout;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean isInitialized) {
        // A failed init skips the load entirely and leaves admobReady unchanged.
        if (!isInitialized) {
            if (timeout.cancel()) {
                listener.onReady();
            }
            return;
        }
        Log.d(TagUtils.logTag(manager), "Precache admob -> " + adConfig.interstitialId);
        // Debug mode loads the fixed test interstitial unit instead of adConfig.interstitialId.
        String unitId = SettingsLoader.isDebug ? "ca-app-pub-3940256099942544/1033173712" : adConfig.interstitialId;
        InterstitialAd.load(manager.activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                if (timeout.cancel()) {
                    // The ad is stored before the flag is set and before onReady, so the listener
                    // can use manager.admobAd right away.
                    manager.admobAd = ad;
                    manager.admobReady = true;
                    listener.onReady();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (timeout.cancel()) {
                    Log.d(TagUtils.logTag(manager), "Precache admob : gagal -> " + error.getMessage());
                    // Set to false explicitly, so a true left over from an earlier load does not
                    // remain.
                    manager.admobReady = false;
                    listener.onReady();
                }
            }
        });
    }
}
