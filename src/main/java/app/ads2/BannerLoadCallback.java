/*
 * When a TimedAdView's small native slot calls onFinished for a network, this tries an AdMob
 * banner on the same network if its banner interval has passed. Otherwise the view moves on to its
 * next network.
 */
package app.ads2;

import app.nativeads.NativeAdSmallSlot;

import app.ads.init.AdIntervalChecker;

import ads.banner.BannerAdLoader;

import callbacks.SwitchLoadCallback;

import config.AdConfig;

public final class BannerLoadCallback implements NativeAdSmallSlot.SmallSlotCallback {
    public final TimedAdView owner;
    public final String key;
    public final AdConfig model;

    public BannerLoadCallback(TimedAdView owner, String key, AdConfig model) {
        this.owner = owner;
        this.key = key;
        this.model = model;
    }

    @Override
    public final void onFinished() {
        TimedAdView parent = this.owner;
        // For example, key "admob" checks "admob_banner", the same key TimedAdView uses for its
        // banner path.
        String bannerKey = key + "_banner";
        if (AdIntervalChecker.isIntervalElapsedForAd(parent.activity, parent.prefs, bannerKey)) {
            new BannerAdLoader(parent.activity, parent.container).loadAdmob(model, new SwitchLoadCallback(3, parent));
        } else {
            parent.loadNext();
        }
    }
}
