/*
 * Handles both loading and showing of the FAN interstitial. Load results go to the LoadCallback
 * under the activeCheck.cancel() guard, each reported at most once, while dismissal is forwarded
 * to whatever ShowCallbackAdapter AdManager.showAd placed in showHandler. Display, click and
 * impression events are ignored.
 */
package app.ads3;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.ads5.TagUtils;

import app.ads.AdsController;

import app.ads.init.CancellableTimeout;

public final class FanInterstitialListener implements InterstitialAdListener {

    public final AdManager manager;
    public final CancellableTimeout activeCheck;
    public final AdManager.LoadCallback callback;
    public boolean errorReported;
    public boolean loadedReported;

    public FanInterstitialListener(AdManager manager, CancellableTimeout activeCheck, AdManager.LoadCallback callback) {
        this.manager = manager;
        this.activeCheck = activeCheck;
        this.callback = callback;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Read from the manager at dismissal time, because showAd creates the handler after this
        // listener was attached at load time; null if no show has set it.
        ShowCallbackAdapter handler = manager.showHandler;
        if (handler != null) handler.onAdDismissed();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The FAN object is kept; showAd checks isAdLoaded() before showing it, so an ad that
        // failed to load is skipped.
        if (activeCheck.cancel()) {
            Log.d(TagUtils.logTag(AdsController.class.getSimpleName()), "Load FAN : gagal -> " + adError.getErrorMessage());
            if (!errorReported) callback.onFailure();
            errorReported = true;
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (activeCheck.cancel()) {
            // Flag kept so that a second load event on this listener does not report success
            // twice.
            if (!loadedReported) callback.onSuccess();
            loadedReported = true;
            Log.d(TagUtils.logTag(AdsController.class.getSimpleName()), "Load FAN : sukses");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
