/*
 * Interstitial loader that loads at request time. Each show request walks the configured network
 * order one network at a time, shows the first ad that loads after a 1.5 s dialog, and falls
 * through to the next network through that network's fail listener. Every ending goes through
 * finishLoad, which runs the review flow before completion. The pacing counters are static and
 * shared by all instances. loadAndShow must run before loadNextAd, because it creates the loading
 * dialog.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.ads.InterstitialAd;

import app.ads.init.AdIntervalChecker;
import app.ads.init.AdInitializer;
import app.ads.init.AdUtils;
import app.ads.init.BaseAdLoader;
import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;
import config.AdConfig;
import app.review.ReviewManager;

public final class LoadAndShowInterstitialLoader extends BaseAdLoader {
    public interface LoadCompleteListener {
        void onFinished();
    }

    public interface LoadFailListener {
        void onFailed();
    }

    public interface TimerDoneListener {
        void onTimeout();
    }

    /**
     * Starts at 1, and the comparison runs before the increment.
     */
    public static int initialCounter = 1;
    public static int intervalCounter;
    /**
     * Set by every loadNextAd call and read by the dismissal callbacks, so it always holds the
     * latest request's callback.
     */
    public LoadCompleteListener pendingCallback;
    public SharedPreferences prefs;
    /**
     * Kept across loads. LoadAndShowFanLoader replaces it only when the placement id changes.
     */
    public InterstitialAd fanAd;
    /**
     * Next position in the network order. It is reset to 0 whenever a new load pass starts.
     */
    public int loadIndex = 0;
    /**
     * Recreated on each loadAndShow and shown only when a network is actually tried. It is
     * dismissed by FanLoadingTimer, or here when no network is left.
     */
    public ProgressDialog loadingDialog;

    public LoadAndShowInterstitialLoader(Activity activity) {
        super(activity);
        // These preferences are handed to AdIntervalChecker for each network key.
        this.prefs = activity.getSharedPreferences("timing_interstitial_load_and_show", Context.MODE_PRIVATE);
    }

    /**
     * networkKey is only used in the log. The dialog stays up until the timer finishes and calls
     * timerDone.onTimeout.
     */
    public static void showWithDelay(LoadAndShowInterstitialLoader loader, String networkKey, TimerDoneListener timerDone) {
        Log.d(TagUtils.logTag(loader), "Showing interstitial => " + networkKey);
        new FanLoadingTimer(loader, timerDone).start();
    }

    /**
     * Type 2 is paced, and any other type resets the counters and loads at once. Example with
     * initial interval 3 and interval 2: calls 1 and 2 skip, call 3 loads (intervalCounter 0), call 4
     * skips and call 5 loads. interval must be non-zero, or the modulo throws.
     */
    public final void loadAndShow(Activity activity, int type, LoadCompleteListener callback) {
        this.activity = activity;
        this.loadingDialog = new ProgressDialog(activity);
        this.loadingDialog.setMessage("Loading Ad..");
        this.loadingDialog.setCancelable(false);
        if (type == 2) {
            Log.d(TagUtils.logTag(this), "tim" + TagUtils.loadAdsModel(activity).appConfig.getInitialInterstitialInterval());
            if (initialCounter < TagUtils.loadAdsModel(activity).appConfig.getInitialInterstitialInterval()) {
                Log.d(TagUtils.logTag(this), "CounterJedaWal '" + initialCounter + "' < '" + TagUtils.loadAdsModel(activity).appConfig.getInitialInterstitialInterval() + "' (interval awal), tdk tampil interstitial");
                initialCounter++;
                // Skipped requests still end through finishLoad, so the review flow runs before
                // the callback.
                finishLoad(callback);
                return;
            }
            int jeda = TagUtils.loadAdsModel(activity).appConfig.interstitialInterval;
            if (intervalCounter % jeda != 0) {
                Log.d(TagUtils.logTag(this), "CounterJeda '" + intervalCounter + "' % '" + jeda + " != 0, tdk tampil interstitial");
                finishLoad(callback);
            } else {
                Log.d(TagUtils.logTag(this), "CounterJeda '" + intervalCounter + "' % '" + jeda + " == 0, tampil interstitial");
                this.loadIndex = 0;
                loadNextAd(callback);
            }
            // Advances after both skipped and loading requests, so only every interval-th request
            // past the initial one loads.
            intervalCounter++;
            return;
        }
        this.loadIndex = 0;
        // Resetting initialCounter to 1 makes the next type-2 request begin the initial countdown
        // again.
        initialCounter = 1;
        intervalCounter = 0;
        loadNextAd(callback);
    }

    /**
     * Consumes the next network key. A key whose per-network interval has not elapsed according to
     * AdIntervalChecker is skipped by recursing to the following entry. The recursion ends at
     * "no_load" once the order is used up.
     */
    public final void loadNextAd(LoadCompleteListener callback) {
        this.pendingCallback = callback;
        String[] networks = BaseAdLoader.getNetworkOrder(TagUtils.loadAdsModel(this.activity).appConfig.interAd);
        String networkKey;
        if (networks.length > this.loadIndex) {
            networkKey = networks[this.loadIndex];
            this.loadIndex++;
        } else {
            networkKey = "no_load";
        }
        // An empty entry ends the walk just like running out of networks, and no later entries are
        // tried.
        if (networkKey.equalsIgnoreCase("no_load") || networkKey.isEmpty()) {
            if (this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            Log.d(TagUtils.logTag(this), "Get Next Load -> not load ads");
            finishLoad(callback);
            return;
        }
        // Shown once and kept up while falling back through several networks.
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
        AdConfig adConfig = TagUtils.getAdConfig(this.activity, networkKey);
        if (networkKey.startsWith("admob")) {
            if (!AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, networkKey)) {
                loadNextAd(callback);
                return;
            }
            LoadAndShowAdmobFailed admobFailListener = new LoadAndShowAdmobFailed(this, callback);
            // A disabled config fails at once through the fail listener, so it falls through just
            // like a failed load.
            if (AdUtils.isAdDisabled(this.activity, adConfig, 1)) {
                admobFailListener.onFailed();
            } else {
                // On expiry, LoadAndShowTimeoutRelay logs and calls the same fail listener that
                // load failures use.
                AdInitializer.initAd(adConfig, this.activity, new AdmobLoader(admobFailListener, this, new CancellableTimeout(adConfig.timeout, new LoadAndShowTimeoutRelay(admobFailListener)), adConfig));
            }
            return;
        } else if (networkKey.startsWith("fan")) {
            if (!AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, networkKey)) {
                loadNextAd(callback);
                return;
            }
            FanPrecacheTimeout fanFailListener = new FanPrecacheTimeout(this, callback);
            if (AdUtils.isAdDisabled(this.activity, adConfig, 1)) {
                fanFailListener.onFailed();
            } else {
                AdInitializer.initAd(adConfig, this.activity, new LoadAndShowFanLoader(fanFailListener, this, new CancellableTimeout(adConfig.timeout, new LoadAndShowTimeoutRelay(fanFailListener)), adConfig));
            }
            return;
        } else {
            // A key with neither prefix ends the whole request instead of trying the remaining
            // networks.
            if (this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            Log.e(TagUtils.logTag(this), "Next load tidak dikenal : " + networkKey);
            finishLoad(callback);
        }
    }

    /**
     * Common ending for every path. The review flow runs first and LoadAndShowReviewDone then
     * carries the callback.
     */
    public final void finishLoad(LoadCompleteListener callback) {
        new ReviewManager(this.activity).launchReview(new LoadAndShowReviewDone(callback));
    }
}
