/*
 * Receives AdMob load results for the load-and-show flow. Each result is acted on only if it can
 * cancel the shared timeout, so a result arriving after the timeout is dropped. A failure reports
 * onFailed at most once. A loaded ad gets an AdmobShowCallback and is shown after the loader's 1.5
 * s delay. The delay's AdmobLoadedCallback calls show on the loader's activity.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;
import config.AdConfig;

public final class LoadAndShowAdmobListener extends InterstitialAdLoadCallback {
    /**
     * Set after the first handled failure, so a repeated failure callback does not report twice.
     */
    public boolean errorReported;
    public final LoadAndShowInterstitialLoader loader;
    public final CancellableTimeout timeout;
    public final AdConfig adConfig;
    public final LoadAndShowInterstitialLoader.LoadFailListener callback;

    public LoadAndShowAdmobListener(LoadAndShowInterstitialLoader.LoadFailListener callback, LoadAndShowInterstitialLoader loader, CancellableTimeout cancellableTimeout, AdConfig adConfig) {
        this.loader = loader;
        this.timeout = cancellableTimeout;
        this.adConfig = adConfig;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (this.timeout.cancel()) {
            String tag = TagUtils.logTag(LoadAndShowInterstitialLoader.class.getSimpleName());
            Log.d(tag, "Load admob : gagal -> " + loadAdError.getMessage());
            if (!this.errorReported) {
                this.callback.onFailed();
            }
            this.errorReported = true;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        if (this.timeout.cancel()) {
            Log.d(TagUtils.logTag(LoadAndShowInterstitialLoader.class.getSimpleName()), "Load admob : sukses");
            // Attached before the delayed show, so dismissal or a failed show reaches finishLoad
            // with the loader's pendingCallback.
            ad.setFullScreenContentCallback(new AdmobShowCallback(this));
            LoadAndShowInterstitialLoader.showWithDelay(this.loader, this.adConfig.name, new AdmobLoadedCallback(this, ad));
        }
    }
}
