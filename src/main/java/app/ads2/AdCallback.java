/*
 * Moves an ad slot to its next step once a load ends: kind 0 hides a SwitchAdView, and any other
 * kind advances a TimedAdView.
 */
package app.ads2;

import app.ads.init.BaseAdLoader;
import app.nativeads.NativeAdSmallSlot;

public final class AdCallback implements TimedAdView.DoneListener, NativeAdSmallSlot.SmallSlotCallback {
    public final int kind;
    public final BaseAdLoader target;

    public AdCallback(BaseAdLoader target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        // The kind picks the cast, so the target must be a SwitchAdView for 0 and a TimedAdView
        // for any other value.
        switch (kind) {
            case 0 -> ((SwitchAdView) target).hide();
            default -> ((TimedAdView) target).loadNext();
        }
    }
}
