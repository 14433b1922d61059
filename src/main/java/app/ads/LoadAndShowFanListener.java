/*
 * Receives FAN load results for the load-and-show flow. Load success and errors are handled only
 * when they can cancel the shared timeout. An error reports onFailed at most once. A loaded ad is
 * shown after the loader's 1.5 s delay. Dismissal ends the flow through finishLoad. Click,
 * impression and display events are ignored.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;
import config.AdConfig;

public final class LoadAndShowFanListener implements InterstitialAdListener {
    /**
     * Set after the first handled error. A second error with the timeout already cancelled would
     * be skipped by the guard anyway.
     */
    public boolean errorReported;
    public final LoadAndShowInterstitialLoader loader;
    public final CancellableTimeout timeout;
    public final LoadAndShowInterstitialLoader.LoadFailListener callback;
    public final AdConfig adConfig;

    public LoadAndShowFanListener(LoadAndShowInterstitialLoader.LoadFailListener callback, LoadAndShowInterstitialLoader loader, CancellableTimeout cancellableTimeout, AdConfig adConfig) {
        this.loader = loader;
        this.timeout = cancellableTimeout;
        this.callback = callback;
        this.adConfig = adConfig;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        if (this.timeout.cancel()) {
            Log.d(TagUtils.logTag(LoadAndShowInterstitialLoader.class.getSimpleName()), "Load FAN : gagal -> " + adError.getErrorMessage());
            if (!this.errorReported) {
                this.callback.onFailed();
            }
            this.errorReported = true;
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        if (this.timeout.cancel()) {
            Log.d(TagUtils.logTag(LoadAndShowInterstitialLoader.class.getSimpleName()), "Load FAN : sukses");
            // showWithDelay starts a FanLoadingTimer. When that timer finishes it closes the
            // loading dialog and calls onTimeout on the MultiAdCallback built here.
            LoadAndShowInterstitialLoader.showWithDelay(this.loader, this.adConfig.name, new MultiAdCallback(1, this));
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // nop
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // nop
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // nop
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Not tied to the timeout, so any dismissal finishes the flow with the callback of the
        // latest loadNextAd call.
        this.loader.finishLoad(this.loader.pendingCallback);
    }
}
