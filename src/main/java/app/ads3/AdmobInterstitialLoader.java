package app.ads3;

import app.util.TagUtils;

import app.ads.init.AdInitializer;
import app.ads.init.AdSettings2;
import app.ads.init.CancellableTimeout;

import app.log.Logger;

import app.ads.config.AdConfig;

import w2.e_2;

import h3.a_2;

public final class AdmobInterstitialLoader implements AdInitializer.InitCallback {

    public final AdManager manager;
    public final AdConfig adConfig;
    public final CancellableTimeout activeCheck;
    public final AdManager.LoadCallback callback;

    public AdmobInterstitialLoader(AdManager manager, AdConfig adConfig, CancellableTimeout activeCheck, AdManager.LoadCallback callback) {
        this.manager = manager;
        this.adConfig = adConfig;
        this.activeCheck = activeCheck;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean initialized) {
        if (initialized) {
            String TAG = TagUtils.getTag(manager);
            String placementId = adConfig.unitId;
            Logger.appendAndLog(new StringBuilder("Load admob -> "), placementId, TAG);
            // In test mode the configured id is logged but the fixed test unit id is loaded.
            if (AdSettings2.testMode) placementId = "ca-app-pub-3940256099942544/1033173712";

            a_2.b(manager.activity, placementId, new e_2(new e_2.a_2()), new AdmobInterstitialLoadListener(manager, activeCheck, callback));
        } else {
            // A failed initialization reports failure only if the timeout has not already fired.
            if (activeCheck.isActive()) callback.onFailure();
        }
    }
}
