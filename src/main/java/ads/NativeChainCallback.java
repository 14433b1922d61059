package ads;

import ads.banner.BannerChain;
import app.ads.init.BaseAdLoader;
import app.ads2.SwitchAdView;
import app.ads2.TimedAdView;
import app.nativeads.NativeAdSmallSlot;

/**
 * Kind 1: the small slot's native chain ran out (native_banner_linear and unknown types), the target
 * is a SwitchAdView: the banner chain takes over, and when it runs out too the slot hides. Any other
 * kind: a TimedAdView's small native load finished without an ad, so its next network is tried.
 */
public final class NativeChainCallback implements NativeAdSmallSlot.SmallSlotCallback {
    public final BaseAdLoader target;
    public final int kind;

    public NativeChainCallback(BaseAdLoader target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFinished() {
        // Kind decides the cast: a kind that does not match the target's type throws
        // ClassCastException.
        if (kind != 1) {
            ((TimedAdView) target).loadNext();
            return;
        }
        SwitchAdView view = (SwitchAdView) target;
        BannerChain chain = new BannerChain(view.activity, view.container, view.adKey);
        // The fallback is set before loadNext, so a banner chain that runs out at once still hides
        // the slot.
        chain.fallback = view::hide;
        chain.loadNext();
    }
}
