/*
 * Handles an AdMob banner failure for one TimedAdView network. If that network's native interval
 * has passed it tries a small native ad there; otherwise the view moves to the next network in its
 * order.
 */
package app.ads2;

import ads.banner.BannerAdLoader;

import app.ads.init.AdIntervalChecker;
import ads.NativeChainCallback;
import app.nativeads.NativeAdSmallSlot;

import config.AdConfig;

public final class NativeFallbackCallback implements BannerAdLoader.LoadFailedCallback {
    public final TimedAdView owner;
    public final String key;
    public final AdConfig model;

    public NativeFallbackCallback(TimedAdView owner, String key, AdConfig model) {
        this.owner = owner;
        this.key = key;
        this.model = model;
    }

    @Override
    public final void onFailed() {
        TimedAdView parent = this.owner;
        // The "_native" suffix matches the key TimedAdView builds, so both paths read the same
        // interval record per network in the view's preferences.
        String nativeKey = key + "_native";
        if (AdIntervalChecker.isIntervalElapsedForAd(parent.activity, parent.prefs, nativeKey)) {
            new NativeAdSmallSlot(parent.activity, parent.container, parent.layoutRes).loadNativeAd(model, new NativeChainCallback(parent, 2));
        } else {
            parent.loadNext();
        }
    }
}
