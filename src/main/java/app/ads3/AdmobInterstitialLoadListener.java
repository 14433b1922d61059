/*
 * Receives the AdMob interstitial load result for an AdManager. Each result is acted on only when
 * activeCheck.cancel() returns true, the same guard the timeout handler and loaders share. On
 * success it stores the ad and sets admobInterstitialLoaded before calling onSuccess; on failure
 * it clears both and calls onFailure at most once.
 */
package app.ads3;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads5.TagUtils;

import app.ads.AdsController;

import app.ads.init.CancellableTimeout;


/**
 * Reports the load result to the callback; a successful load also stores the ad and its flag.
 */
public final class AdmobInterstitialLoadListener extends InterstitialAdLoadCallback {

    public final AdManager manager;
    public final CancellableTimeout activeCheck;
    public final AdManager.LoadCallback callback;
    /**
     * Keeps onFailure from firing twice if this listener gets the failure callback again.
     */
    public boolean errorReported;

    public AdmobInterstitialLoadListener(AdManager manager, CancellableTimeout activeCheck, AdManager.LoadCallback callback) {
        this.manager = manager;
        this.activeCheck = activeCheck;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (activeCheck.cancel()) {
            // Clearing both ad and flag stops TimingOpenAdLoader's already-loaded shortcut from
            // reusing an old ad.
            manager.admobInterstitial = null;
            String tag = TagUtils.logTag(AdsController.class.getSimpleName());
            Log.d(tag, "Load admob : gagal -> " + loadAdError.getMessage());
            manager.admobInterstitialLoaded = false;
            if (!errorReported) callback.onFailure();
            errorReported = true;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        if (activeCheck.cancel()) {
            activeCheck.cancel();
            String tag = TagUtils.logTag(AdsController.class.getSimpleName());
            Log.d(tag, "Load admob : sukses");
            manager.admobInterstitialLoaded = true;
            // Flag and ad are set before onSuccess so a caller that shows at once finds them
            // ready.
            manager.admobInterstitial = interstitialAd;
            callback.onSuccess();
        }
    }

}
