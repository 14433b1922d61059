/*
 * Manages precached interstitials. It loads ahead of time along the configured network order (keys
 * starting with "admob" or "fan"). At show time it picks the first ready network and paces type-2
 * requests with an initial interval and a repeating interval. loadIndex walks the order for
 * loading and showIndex for showing. Any path that ends without an ad goes through proceed, which
 * runs the review flow before calling the caller's listener. Readiness lives in admobAd/admobReady
 * and fanAd/fanReady. InterstitialShowCallback clears admobReady after an AdMob show.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.AdUtils;
import app.ads.init.BaseAdLoader;
import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;
import config.AdConfig;
import app.review.ReviewManager;
import com.facebook.ads.InterstitialAd;

import java.util.Objects;

public class InterstitialManager extends BaseAdLoader {
    /**
     * Inner timer that keeps the non-cancelable "Loading Ads.." dialog up for 1.5 s. It then
     * dismisses the dialog and calls onShown.
     */
    public final class LoadingDelayTimer extends CountDownTimer {
        public final ProgressDialog dialog;
        public final AdShownListener listener;

        public LoadingDelayTimer(ProgressDialog dialog, AdShownListener listener) {
            super(1500, 1000);
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public final void onFinish() {
            this.dialog.dismiss();
            this.listener.onShown();
        }

        @Override
        public final void onTick(long ms) {
        }
    }

    public com.google.android.gms.ads.interstitial.InterstitialAd admobAd;
    public boolean admobReady;
    /**
     * Read by showInterstitial. Only "lap", in any case, adds the loading delay. It must be set
     * before showInterstitial runs, or equalsIgnoreCase throws.
     */
    public String adType;
    public InterstitialAd fanAd;
    public boolean fanReady;
    /**
     * initialCounter counts type-2 requests from the last reset. intervalCounter sets the phase
     * for the repeating interval once the initial interval is reached.
     */
    public int initialCounter;
    public int intervalCounter;
    public AdCompleteListener fanDismissCallback;
    /**
     * Position in the network order for the next load and the next show lookup. Both go back to 0
     * when a pass ends or an AdMob ad closes.
     */
    public int loadIndex = 0;
    public int showIndex = 0;

    public interface AdCompleteListener {
        void onFinished();
    }

    public interface AdLoadListener {
        void onReady();
    }

    public interface AdShownListener {
        void onShown();
    }

    public InterstitialManager(Activity activity) {
        super(activity);
    }

    /**
     * Returns the network at loadIndex and advances it. Once the order is used up it keeps
     * returning "no_load". Example: with order [admob, fan], calls give admob, fan, no_load,
     * no_load.
     */
    public final String nextLoadAdType() {
        String[] networks = BaseAdLoader.getNetworkOrder(TagUtils.loadAdsModel(activity).appConfig.interAd);
        if (networks.length > loadIndex) {
            return networks[loadIndex++];
        }
        return "no_load";
    }

    public final void loadAdmob(AdConfig adConfig, AdLoadListener adLoadListener) {
        // A config disabled for type 1 reports ready at once, so whatever waits on the listener
        // can continue.
        if (AdUtils.isAdDisabled(this.activity, adConfig, 1)) {
            adLoadListener.onReady();
        } else if (admobAd == null || !admobReady) {
            // The timeout uses adConfig.timeout and, on expiry, runs PrecacheTimeoutCallback with
            // the same listener.
            AdInitializer.initAd(adConfig, activity, new AdmobLoadCallback(this, adConfig, new CancellableTimeout(adConfig.timeout, new PrecacheTimeoutCallback(this, adLoadListener)), adLoadListener));
        } else {
            Log.d(TagUtils.logTag(this), "Admob Ready : not load -> dianggap load sukses");
        }
    }

    public final void loadFan(AdConfig adConfig, AdLoadListener adLoadListener) {
        if (AdUtils.isAdDisabled(this.activity, adConfig, 1)) {
            adLoadListener.onReady();
        } else if (fanAd == null || !fanAd.isAdLoaded() || !fanReady) {
            AdInitializer.initAd(adConfig, activity, new FanLoader(this, adConfig, new CancellableTimeout(adConfig.timeout, new FanPrecacheTimeout(this, adLoadListener)), adLoadListener));
        } else {
            Log.d(TagUtils.logTag(this), "FAN Ready : not load -> dianggap load sukses");
        }
    }

    /**
     * Takes the entry at showIndex and advances. A ready admob or fan entry is returned. One that
     * is not ready recurses to the next entry, so the depth is bounded by the order's length.
     * Anything else, including running past the end ("no_iklan"), gives "ad_disable". Every return
     * resets showIndex to 0. Example: order [admob, fan] with only fan ready returns "fan".
     */
    public final String nextShowAdType() {
        String[] networks = BaseAdLoader.getNetworkOrder(TagUtils.loadAdsModel(activity).appConfig.interAd);
        String networkKey = networks.length > showIndex ? networks[showIndex++] : "no_iklan";
        if (networkKey.startsWith("admob")) {
            if (admobAd != null && admobReady) {
                showIndex = 0;
                return networkKey;
            }
            return nextShowAdType();
        } else if (networkKey.startsWith("fan")) {
            if (this.fanAd == null || !this.fanAd.isAdLoaded() || !this.fanReady) {
                return nextShowAdType();
            }
            showIndex = 0;
            return networkKey;
        } else {
            showIndex = 0;
            return "ad_disable";
        }
    }

    /**
     * Every path that finishes without an ad ends here. callback must be non-null; it runs through
     * the review flow wrapped in PrecacheReviewDone.
     */
    public final void proceed(AdCompleteListener callback) {
        ReviewManager reviewManager = new ReviewManager(this.activity);
        Objects.requireNonNull(callback);
        reviewManager.launchReview(new PrecacheReviewDone(callback));
    }

    /**
     * For "lap" the caller's onShown runs after the 1.5 s dialog. Otherwise it runs immediately.
     */
    public final void showInterstitial(String networkKey, AdShownListener adShownListener) {
        Log.d(TagUtils.logTag(this), "Showing interstitial '" + this.adType + "' => " + networkKey);
        if (this.adType.equalsIgnoreCase("lap")) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading Ads..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            new LoadingDelayTimer(progressDialog, adShownListener).start();
            return;
        }
        adShownListener.onShown();
    }

    /**
     * Starts loading the next network in the order. A key without an admob or fan prefix,
     * including "no_load", loads nothing.
     */
    public void loadNext() {
        String networkKey = nextLoadAdType();
        AdConfig adConfig = TagUtils.getAdConfig(this.activity, networkKey);
        if (networkKey.startsWith("admob")) {
            loadAdmob(adConfig, new MultiAdCallback(0, this));
        } else if (networkKey.startsWith("fan")) {
            loadFan(adConfig, new FanPrecacheDoneListener(this, 0));
        }
    }

    /**
     * Type 2 is paced by the config, and any other type resets both counters and always tries to
     * show.
     */
    public final void show(Activity activity, int type, AdCompleteListener callback) {
        // The activity is rebound first, because proceed, the dialog and the config lookups all
        // use this.activity.
        this.activity = activity;
        String networkKey = nextShowAdType();
        int jeda = TagUtils.loadAdsModel(activity).appConfig.interstitialInterval;
        // Debug builds with ads disabled skip the pacing entirely, so no counter moves.
        if (TagUtils.adsDisabled && SettingsLoader.isDebug) {
            Log.d(TagUtils.logTag(this), "DisableAds");
            proceed(callback);
        } else {
            // With nothing ready, loading restarts from the first network. The request still goes
            // through pacing and ends in proceed below.
            if (networkKey.equals("ad_disable")) {
                Log.d(TagUtils.logTag(this), "Jenis iklan : semua iklan interstitial tidak ada yang ready -> reload");
                loadIndex = 0;
                showIndex = 0;
                loadNext();
            }
            // Example with initial interval 3 and interval 2, where each show succeeds. Calls 1
            // and 2 skip. Call 3 shows (initialCounter equals 3, intervalCounter stays 0). Call 4
            // makes intervalCounter 1 and skips. Call 5 makes it 2 and shows. interstitialInterval
            // must be non-zero: the modulo runs before the equality test, so zero throws even on
            // the initial show.
            if (type == 2) {
                initialCounter++;
                if (initialCounter < TagUtils.loadAdsModel(activity).appConfig.getInitialInterstitialInterval()) {
                    Log.d(TagUtils.logTag(this), "CounterJedaWal '" + initialCounter + "' < '" + TagUtils.loadAdsModel(activity).appConfig.getInitialInterstitialInterval() + "' (interval awal), tdk tampil interstitial");
                    proceed(callback);
                    return;
                }
                if (initialCounter != TagUtils.loadAdsModel(activity).appConfig.getInitialInterstitialInterval()) {
                    intervalCounter++;
                }
                if (intervalCounter % jeda == 0 || initialCounter == TagUtils.loadAdsModel(activity).appConfig.getInitialInterstitialInterval()) {
                    if (initialCounter != TagUtils.loadAdsModel(activity).appConfig.getInitialInterstitialInterval()) {
                        Log.d(TagUtils.logTag(this), "CounterJedas '" + intervalCounter + "' % '" + jeda + "' (" + networkKey + ") == 0, tampil interstitial..");
                    }
                } else {
                    Log.d(TagUtils.logTag(this), "CounterJedas '" + intervalCounter + "' % '" + jeda + "' (" + networkKey + ") != 0, tdk tampil interstitial");
                    proceed(callback);
                    return;
                }
            } else {
                // Resetting to 0 means the next type-2 request starts the initial countdown again.
                intervalCounter = 0;
                initialCounter = 0;
            }
            if (networkKey.equals("ad_disable")) {
                proceed(callback);
                intervalCounter = -1;
            } else {
                Log.d(TagUtils.logTag(this), "Showing " + networkKey);
                if (!networkKey.startsWith("admob")) {
                    if (networkKey.startsWith("fan")) {
                        // nextShowAdType only returns a fan key when it is ready. The check guards
                        // against that state changing before the show.
                        if (this.fanAd != null && this.fanAd.isAdLoaded() && this.fanReady) {
                            showInterstitial(networkKey, new ShowFanAdCallback(this, callback));
                            return;
                        }
                    } else {
                        loadIndex = 0;
                        showIndex = 0;
                        loadNext();
                        proceed(callback);
                    }
                } else if (this.admobAd != null && this.admobReady) {
                    // Installed before showing, so a dismissal or failed show resets readiness,
                    // lets the caller proceed and reloads.
                    this.admobAd.setFullScreenContentCallback(new InterstitialShowCallback(this, networkKey, callback));
                    showInterstitial(networkKey, new ShowAdCallback(this, activity));
                    return;
                }
                intervalCounter = 0;
            }
            intervalCounter++;
        }
    }
}
