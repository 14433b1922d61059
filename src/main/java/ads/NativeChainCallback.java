package ads;

import ads.banner.BannerChain;
import app.ads2.SwitchAdView;
import app.nativeads.NativeAdSmallSlot;

/**
 * The small slot's native chain ran out (native_banner_linear and unknown types): the banner chain
 * takes over, and when it runs out too the slot hides. Kind 1 is the only kind built.
 */
public final class NativeChainCallback implements NativeAdSmallSlot.SmallSlotCallback {
    public final SwitchAdView view;
    public final int kind;

    public NativeChainCallback(SwitchAdView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onFinished() {
        BannerChain chain = new BannerChain(view.activity, view.container, view.adKey);
        chain.fallback = view::hide;
        chain.loadNext();
    }
}
