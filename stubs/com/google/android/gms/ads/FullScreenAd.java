// Stand-in helper shared by the AdMob full-screen ad stand-ins (InterstitialAd, AppOpenAd); not an SDK class.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports the ad shown, then dismissed (the user closes it at once). */
    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        // Without a callback nothing is shown, unlike the SDK, which shows the ad anyway.
        if (cb == null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            StandIn.post(() -> cb.onAdFailedToShowFullScreenContent(
                    new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "The activity is not running", "com.google.android.gms.ads")));
            return;
        }
        StandIn.post(() -> {
            cb.onAdShowedFullScreenContent();
            cb.onAdDismissedFullScreenContent();
        });
    }

    /** Loads for a well-formed unit id, else fails with the SDK's message; both on the main looper. */
    protected static <T extends FullScreenAd> void load(String adUnitId, T ad, AdLoadCallback<T> callback) {
        LoadAdError error = StandIn.check(adUnitId);
        StandIn.post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
