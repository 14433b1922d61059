package app.ads2;

import android.util.Log;

import ads.banner.BannerAdLoader;

import ads.OpenAdFinishCallback;
import openad.OpenAdManager;
import app.ads3.TimingOpenAdLoader;
import nativeads.NativeBigChain;
import appopen.OpenAdContext;

import utils.TagUtils;

import id.dalvaro.khanza.app.IklanApp;

/**
 * The owner is a SwitchBigAdView for onFailed and an OpenAdContext for onDismissed.
 */
public final class OpenAdCallback implements BannerAdLoader.LoadFailedCallback, OpenAdManager.ShowCallback {
    public final Object owner;

    public OpenAdCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailed() {
        SwitchBigAdView parent = (SwitchBigAdView) owner;
        NativeBigChain chain = new NativeBigChain(parent.activity, parent.container, parent.adKey, parent.slot);
        OpenAdFinishCallback cb = new OpenAdFinishCallback(parent);
        chain.callback = cb;
        chain.start();
    }

    @Override
    public final void onDismissed() {
        OpenAdContext ctx = (OpenAdContext) owner;
        // Cleared before reloading so a new open ad is not blocked by the closed one.
        ctx.app.openAdShowing = false;
        ctx.app.trackEvent("onAdClosed");

        // Reload
        TimingOpenAdLoader loader = ctx.app.openAdLoader;
        IklanApp.OpenAdState state = ctx.app.openAdState;
        
        String tag = TagUtils.tagOf(TimingOpenAdLoader.class.getSimpleName());
        Log.d(tag, "Reload OpenAd");
        // Both indexes restart at 0 so the reload walks the network list from the start.
        loader.loadIndex = 0;
        loader.showIndex = 0;
        loader.loadWithTimeout(state);
    }
}
