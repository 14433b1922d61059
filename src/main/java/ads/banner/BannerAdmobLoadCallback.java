/*
 * Receives AdInitializer's result for an AdMob banner and, on success, builds and loads the AdView
 * that AdmobBannerListener will place in the owner's container. It shares the owner's
 * CancellableTimeout gate with that listener, so an init failure, a load result and the timeout
 * all pass through the same cancel() check.
 */
package ads.banner;

import android.util.Log;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.BaseAdLoader;
import app.ads.init.CancellableTimeout;

import config.AdConfig;


import app.ads5.TagUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class BannerAdmobLoadCallback implements AdInitializer.InitCallback {
        public final BannerAdLoader owner;
        public final AdConfig config;
        public final CancellableTimeout gate;
        public final BannerAdLoader.LoadFailedCallback failureCallback;
        public BannerAdmobLoadCallback(BannerAdLoader owner, AdConfig config, CancellableTimeout gate, BannerAdLoader.LoadFailedCallback failureCallback) {
            this.owner = owner;
            this.config = config;
            this.gate = gate;
            this.failureCallback = failureCallback;
        }

        @Override
        public final void onResult(boolean success) {
            String tag;
            if (success) {
                tag = TagUtils.logTag(owner);
                Log.d(tag, "Load admob -> " + config.bannerId);
                String adUnitId;
                // In debug mode, the fixed test ad unit ID replaces config.bannerId.
                if (SettingsLoader.isDebug) {
                    adUnitId = "ca-app-pub-3940256099942544/6300978111"; // test admob ad unit id
                } else {
                    adUnitId = config.bannerId;
                }

                AdView adView = new AdView(owner.activity);
                // The size comes from BaseAdLoader.getAdSize for the owning activity, not from a
                // fixed constant.
                adView.setAdSize(BaseAdLoader.getAdSize(owner.activity));
                adView.setAdUnitId(adUnitId);
                adView.setAdListener(new AdmobBannerListener(owner, gate, failureCallback, adView));
                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);

            } else {
                // An init failure is reported through failureCallback only when cancel() returns
                // true.
                if (gate.cancel()) {
                    failureCallback.onFailed();
                }
            }
        }
}
