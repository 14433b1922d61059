package ads;

import ads.banner.MrecChain;
import app.ads2.SwitchBigAdView;
import app.nativeads.NativeAdBigSlot;

/**
 * The big slot's native chain ran out (native_banner_linear and unknown types): the MREC chain takes
 * over, and when it runs out too the slot hides.
 */
public final class BigDefaultCallback implements NativeAdBigSlot.BigSlotCallback {
    public final SwitchBigAdView view;

    public BigDefaultCallback(SwitchBigAdView view) {
        this.view = view;
    }

    @Override
    public final void onFailed() {
        MrecChain chain = new MrecChain(view.activity, view.container, view.adKey);
        // Set before loadNext, so even an immediate exhaustion of the MREC chain hides the slot.
        chain.fallback = view::hide;
        chain.loadNext();
    }
}
