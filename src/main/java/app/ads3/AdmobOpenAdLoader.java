package app.ads3;

import android.util.Log;

import app.util.TagUtils;

import app.ads.init.AdInitializer;
import app.ads.init.AdSettings2;
import app.ads.init.CancellableTimeout;

import w2.j_2;

import app.log.Logger;

import app.ads.config.AdConfig;

import w2.e_2;

import y2.a_2;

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
            // Tags with this loader, unlike the interstitial loaders, which tag with the manager.
            String TAG = TagUtils.getTag(this);
            String placementId = adConfig.openAdUnitId;
            Logger.appendAndLog(new StringBuilder("Load admob OpenAd : "), placementId, TAG);
            if (AdSettings2.testMode) placementId = "ca-app-pub-3940256099942544/3419835294";

            // The listener keeps its own flags, so each load reports failure at most once and
            // success at most once.
            a_2.b(manager.activity,
                    placementId,
                    new e_2(new e_2.a_2()),
                    new a_2.a_3() {

                        public boolean errorReported;
                        public boolean loadedReported;

                        @Override
                        public void h(j_2 error) {
                            // Results that arrive after the timeout has fired are ignored and
                            // leave admobOpenAd unchanged.
                            if (activeCheck.isActive()) {
                                // The stale open ad is cleared so showAd will not try to display
                                // it.
                                manager.admobOpenAd = null;
                                String TAG = TagUtils.getTag(this);
                                Logger.appendAndLog(new StringBuilder("Load admob : gagal -> "), error.b, TAG);
                                if (!errorReported) callback.onFailure();
                                errorReported = true;
                            }
                        }

                        @Override
                        public void j(Object loaded) {
                            a_2 appOpenAd = (a_2) loaded;
                            // The loaded ad is stored only while the timeout is active; a late ad
                            // is dropped.
                            if (activeCheck.isActive()) {
                                manager.admobOpenAd = appOpenAd;
                                String TAG = TagUtils.getTag(this);
                                Log.d(TAG, "Load admob : sukses");
                                if (!loadedReported) callback.onSuccess();
                                loadedReported = true;
                            }
                        }
                    });
        } else {
            if (activeCheck.isActive()) callback.onFailure();
        }
    }

}
