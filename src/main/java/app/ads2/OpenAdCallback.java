/*
 * Does one of two things depending on the event. After an MREC chain gives up, it starts a big
 * native chain for the same view. When a shown open ad is dismissed, it clears the app's
 * displaying flag, tells listeners the ad closed and starts loading a new open ad from the top of
 * the order.
 */
package app.ads2;

import android.util.Log;

import ads.banner.BannerAdLoader;

import app.ads.ActionRelay;
import app.ads3.AdManager;
import app.ads3.TimingOpenAdLoader;
import nativeads.NativeBigChain;

import app.ads5.TagUtils;

import id.dalvaro.khanza.app.NoOpLoadCallback;
import id.dalvaro.khanza.app.IklanApp;

/**
 * The owner is a SwitchBigAdView for onFailed and an IklanApp for onDismissed.
 */
public final class OpenAdCallback implements BannerAdLoader.LoadFailedCallback, AdManager.ShowCallback {
    public final Object owner;

    public OpenAdCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailed() {
        SwitchBigAdView parent = (SwitchBigAdView) owner;
        NativeBigChain chain = new NativeBigChain(parent.activity, parent.container, parent.adKey, parent.layoutRes);
        // The native chain reports back through the same SwitchBigAdView, wired as in that view's
        // only_native case.
        chain.callback = new ActionRelay(parent);
        chain.start();
    }

    @Override
    public final void onDismissed() {
        IklanApp app = (IklanApp) owner;
        // The flag is cleared before notifying, so listeners that react to onAdClosed already see
        // no open ad on screen.
        app.openAdDisplaying = false;
        app.notifyListeners("onAdClosed");

        // Reload
        TimingOpenAdLoader loader = app.adLoader;
        NoOpLoadCallback state = app.adListener;
        
        String tag = TagUtils.logTag(TimingOpenAdLoader.class.getSimpleName());
        Log.d(tag, "Reload OpenAd");
        // Both indexes are reset to 0 so the reload walks the network order from its first entry
        // instead of resuming where the last load stopped.
        loader.loadIndex = 0;
        loader.showIndex = 0;
        loader.loadWithTimeout(state);
    }
}
