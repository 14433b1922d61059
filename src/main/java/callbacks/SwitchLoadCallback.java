package callbacks;

import ads.banner.BannerAdLoader;
import app.ads.init.BaseAdLoader;
import app.ads2.SwitchAdView;
import app.ads2.TimedAdView;
import nativeads.NativeChain;

/**
 * Kind 2: the small slot's banner chain ran out (banner_native_linear), the target is a SwitchAdView:
 * the native chain takes over, and when it runs out too the slot hides. Any other kind: a TimedAdView's
 * banner load failed, so its next network is tried.
 */
public final class SwitchLoadCallback implements BannerAdLoader.LoadFailedCallback {
    public final int kind;
    public final BaseAdLoader target;

    public SwitchLoadCallback(int kind, BaseAdLoader target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailed() {
        // Any kind other than 2 assumes a TimedAdView target; another target type fails the cast.
        if (kind != 2) {
            ((TimedAdView) target).loadNext();
            return;
        }
        SwitchAdView view = (SwitchAdView) target;
        // A fresh chain per failure, built from the slot's own activity, container, key and
        // layout.
        NativeChain chain = new NativeChain(view.activity, view.container, view.adKey, view.layoutRes);
        chain.callback = view::hide;
        chain.start();
    }
}
