/*
 * Forwards interstitial completion to an AdHelper.AdCallback target. A banner load failure hides a
 * SwitchBigAdView target.
 */
package app.ads;

import ads.banner.BannerAdLoader;
import app.ads2.SwitchBigAdView;

public final class AdActionRelay implements InterstitialLoader.InterstitialListener, BannerAdLoader.LoadFailedCallback {
    /**
     * Typed as Object and cast per method, so the caller must pass the type matching the callback
     * that will fire.
     */
    public final Object target;

    public AdActionRelay(Object target) {
        this.target = target;
    }

    @Override
    public final void onFinished() {
        ((AdHelper.AdCallback) this.target).onFinished();
    }

    @Override
    public final void onFailed() {
        ((SwitchBigAdView) this.target).hide();
    }
}
