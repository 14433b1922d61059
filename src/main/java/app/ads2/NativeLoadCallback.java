/*
 * Handles an MREC banner failure for one TimedBigAdView network. If the native interval has passed
 * it tries a big native ad on the same network; otherwise the view advances to its next network.
 */
package app.ads2;

import app.nativeads.NativeAdBigSlot;

import app.ads.init.AdIntervalChecker;

import ads.banner.DispatchCallback;
import ads.banner.MrecAdLoader;

import config.AdConfig;

public final class NativeLoadCallback implements MrecAdLoader.LoadFailedCallback {
    public final TimedBigAdView owner;
    public final String key;
    public final AdConfig model;

    public NativeLoadCallback(TimedBigAdView owner, String key, AdConfig model) {
        this.owner = owner;
        this.key = key;
        this.model = model;
    }

    @Override
    public final void onFailed() {
        TimedBigAdView parent = owner;
        String nativeKey = key + "_native";
        if (AdIntervalChecker.isIntervalElapsedForAd(parent.activity, parent.prefs, nativeKey)) {
            new NativeAdBigSlot(parent.activity, parent.container, parent.layoutRes).loadNativeAd(model, new DispatchCallback(1, parent));
        } else {
            // Calling loadNext here keeps retryIndex moving forward, so the chain ends once the
            // network list runs out.
            parent.loadNext();
        }
    }
}
