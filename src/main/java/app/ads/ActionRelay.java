/*
 * Forwards two kinds of callback to one stored target. Interstitial completion goes to an
 * AdHelper.AdCallback target, and a big-slot failure hides a SwitchBigAdView target.
 */
package app.ads;

import app.ads2.SwitchBigAdView;
import app.nativeads.NativeAdBigSlot;

public final class ActionRelay implements InterstitialLoader.InterstitialListener, NativeAdBigSlot.BigSlotCallback {
    /**
     * Held as Object so one relay type serves both roles. It must be the type the invoked method
     * casts to, or that method throws ClassCastException.
     */
    public final Object target;

    public ActionRelay(Object target) {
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
