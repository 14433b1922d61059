/*
 * Loads an AdMob app-open ad after initialization succeeds, following the same flow as the
 * interstitial loader, with an anonymous callback that stores the result in manager.admobOpenAd.
 * Each outcome is acted on only when activeCheck.cancel() returns true, and two flags limit
 * onSuccess and onFailure to one call each per load. There is no separate loaded flag here; showAd
 * checks admobOpenAd for null instead.
 */
package app.ads3;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads5.TagUtils;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;


import config.AdConfig;

public final class AdmobOpenAdLoader implements AdInitializer.InitCallback {

    public final AdManager manager;
    public final AdConfig adConfig;
    public final CancellableTimeout activeCheck;
    public final AdManager.LoadCallback callback;

    public AdmobOpenAdLoader(AdManager manager, AdConfig adConfig, CancellableTimeout activeCheck, AdManager.LoadCallback callback) {
        this.manager = manager;
        this.adConfig = adConfig;
        this.activeCheck = activeCheck;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean initialized) {
        if (initialized) {
            String tag = TagUtils.logTag(this);
            String placementId = adConfig.openAdUnitId;
            Log.d(tag, "Load admob OpenAd : " + placementId);
            // In debug mode the configured id, already logged, is replaced by a fixed unit id.
            if (SettingsLoader.isDebug) placementId = "ca-app-pub-3940256099942544/3419835294";

            AppOpenAd.load(manager.activity,
                    placementId,
                    new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {

                        // A new callback object is built on each onResult call, so these flags
                        // start false for every load.
                        public boolean errorReported;
                        public boolean loadedReported;

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            if (activeCheck.cancel()) {
                                // With the ad cleared, showAd finds no open ad for this entry and
                                // moves on to the next one.
                                manager.admobOpenAd = null;
                                String tag = TagUtils.logTag(this);
                                Log.d(tag, "Load admob : gagal -> " + error.getMessage());
                                if (!errorReported) callback.onFailure();
                                errorReported = true;
                            }
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            if (activeCheck.cancel()) {
                                // Stored before onSuccess so the manager can show it right after
                                // the callback.
                                manager.admobOpenAd = appOpenAd;
                                String tag = TagUtils.logTag(this);
                                Log.d(tag, "Load admob : sukses");
                                if (!loadedReported) callback.onSuccess();
                                loadedReported = true;
                            }
                        }
                    });
        } else {
            // Failed initialization is reported only if the timeout has not acted first.
            if (activeCheck.cancel()) callback.onFailure();
        }
    }

}
