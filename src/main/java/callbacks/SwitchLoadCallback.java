package callbacks;

import ads.banner.BannerAdLoader;
import app.ads2.SwitchAdView;
import nativeads.NativeChain;

/**
 * The small slot's banner chain ran out (banner_native_linear): the native chain takes over, and when
 * it runs out too the slot hides. Kind 2 is the only kind built.
 */
public final class SwitchLoadCallback implements BannerAdLoader.LoadFailedCallback {
    public final int kind;
    public final SwitchAdView view;

    public SwitchLoadCallback(int kind, SwitchAdView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onFailed() {
        NativeChain chain = new NativeChain(view.activity, view.container, view.adKey, view.slot);
        chain.callback = view::hide;
        chain.start();
    }
}
