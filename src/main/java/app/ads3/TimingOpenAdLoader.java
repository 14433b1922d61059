/*
 * Loads an ad for the open-ad network order, trying entries one at a time until one loads or the
 * order runs out. loadAd advances loadIndex, skips entries whose interval has not elapsed (checked
 * against this class's own preferences file) or that are disabled, and starts SDK initialization
 * whose callback runs one of the per-network loaders; each failure calls loadAd again for the next
 * entry. loadWithTimeout wraps loadAd and polls its outcome with a CountDownTimer so the caller
 * hears back by a computed deadline.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads5.TagUtils;

import app.ads.AdmobTimeoutHandler;
import app.ads.FanTimeoutHandler;

import config.AdConfig;
import config.AppConfig;

import app.ads.init.AdIntervalChecker;
import app.ads.init.AdInitializer;
import app.ads.init.AdUtils;
import app.ads.init.CancellableTimeout;

public final class TimingOpenAdLoader extends AdManager {

    /**
     * Carry the inner loadAd result to the timer; loadWithTimeout resets both at its start.
     */
    public boolean callbackDone;
    public boolean openAdAllowed;
    public SharedPreferences prefs;

    public TimingOpenAdLoader(Activity activity) {
        super(activity);
        // Preferences passed to the interval checker for each entry.
        prefs = activity.getSharedPreferences("timing_open_ad_identifier", Context.MODE_PRIVATE);
    }

    /**
     * Load ulang iklan sehingga salah satu item success, atau gagal semua
     */
    public final void loadAd(LoadCallback callback) {
        AppConfig appConfig = TagUtils.loadAdsModel(activity).appConfig;
        String[] items = getNetworkOrder(appConfig.openAd);
        // The sentinel "no_load" matches neither prefix and ends the chain in the final onFailure.
        // Example: order {"admob","fan"} with both failing moves loadIndex 0 to 1 to 2, and the
        // third call fails.
        String currentLoad = items.length > loadIndex ? items[loadIndex++] : "no_load";

        AdConfig adConfig = TagUtils.getAdConfig(activity, currentLoad);

        if (currentLoad.startsWith("admob")) {
            // An entry whose interval has not elapsed is skipped without starting a load.
            if (!AdIntervalChecker.isIntervalElapsedForAd(activity, prefs, currentLoad)) {
                loadAd(callback);
                return;
            }

            // Turns each failure into a retry with the next entry and passes success straight to
            // the original callback.
            LoadCallback innerCallback = new LoadCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onFailure() {
                    loadAd(callback);
                }
            };

            if (AdUtils.isAdDisabled(activity, adConfig, 5)) {
                innerCallback.onFailure();
                return;
            }

            // adConfig.adType chooses the AdMob format; any other value takes the open-ad path
            // below. The manager's adType is set here so showAd later looks at the matching
            // object.
            if (adConfig.adType.equals("interstitial")) {
                adType = "interstitial";

                // interstitial
                if (AdUtils.isAdDisabled(activity, adConfig, 5)) {
                    innerCallback.onFailure();
                    return;
                }

                // An interstitial already loaded counts as a successful load.
                if (admobInterstitial != null && admobInterstitialLoaded) {
                    Log.d(TagUtils.logTag(this), "Admob Ready : not load -> dianggap load sukses");
                    innerCallback.onSuccess();
                    return; // tidak perlu load lagi
                }

                // The same CancellableTimeout goes to the timeout handler and the loader, and each
                // acts only when its cancel() call returns true.
                CancellableTimeout timeout = new CancellableTimeout(adConfig.timeout, new AdmobTimeoutHandler(this, innerCallback));
                AdInitializer.initAd(adConfig, activity, new AdmobInterstitialLoader(this, adConfig, timeout, innerCallback));
                return;
            }

            // open ad hanya jika !adConfig.format.equals("interstitial");
            adType = "open_ad";
            if (AdUtils.isAdDisabled(activity, adConfig, 5)) {
                innerCallback.onFailure();
                return;
            }

            CancellableTimeout timeout = new CancellableTimeout(adConfig.timeout, new AdmobTimeoutHandler(this, innerCallback));
            AdInitializer.initAd(adConfig, activity, new AdmobOpenAdLoader(this, adConfig, timeout, innerCallback));
            return;
        }

        if (currentLoad.startsWith("fan")) {
            if (!AdIntervalChecker.isIntervalElapsedForAd(activity, prefs, currentLoad)) {
                loadAd(callback);
                return;
            }

            LoadCallback innerCallback = new LoadCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onFailure() {
                    loadAd(callback);
                }
            };

            if (AdUtils.isAdDisabled(activity, adConfig, 5)) {
                innerCallback.onFailure();
                return;
            }

            // FAN uses its own timeout handler but the same retry callback as AdMob.
            CancellableTimeout timeout = new CancellableTimeout(adConfig.timeout, new FanTimeoutHandler(this, innerCallback));
            AdInitializer.initAd(adConfig, activity, new FanInterstitialLoader(this, adConfig, timeout, innerCallback));
            return;
        }

        // Reached for the sentinel or any entry with another prefix; this ends the retry chain.
        callback.onFailure();
    }

    public final void loadWithTimeout(final LoadCallback callback){
        // Reset first so a result from an earlier call is not mistaken for this one.
        callbackDone = openAdAllowed = false;
        loadAd(new LoadCallback() {
            @Override
            public void onSuccess() {
                callbackDone = true;
                openAdAllowed = true;
            }

            @Override
            public void onFailure() {
                callbackDone = true;
                openAdAllowed = false;
            }
        });

        // Runs for computeTimeout seconds, converted to milliseconds, ticking every 99 ms, so a
        // load result reaches the caller about one tick after it arrives.
        new CountDownTimer(TagUtils.computeTimeout(activity) * 1000L, 99) {
            public void onTick(long millisUntilFinished) {
                if (callbackDone) {
                    if (openAdAllowed) callback.onSuccess();
                    else callback.onFailure();
                    // Cancelling stops later ticks and onFinish, so the caller gets only one
                    // result.
                    cancel();
                }
            }

            // At the deadline openAdAllowed is still false unless a load succeeded, so an
            // unfinished load counts as failure; a result arriving later only updates the flags.
            public void onFinish() {
                Log.e(TagUtils.logTag(TimingOpenAdLoader.class.getSimpleName()), "Master Load TimingOpenAd TimeOut");
                if (openAdAllowed) callback.onSuccess();
                else callback.onFailure();
            }
        }.start();
    }
}
