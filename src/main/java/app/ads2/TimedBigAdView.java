/*
 * Big-slot counterpart of the small timed view. It takes one network per loadNext call from the
 * nativeAd order and uses big native slots and MREC banners. On AdMob networks the preferred
 * format is tried first and the other second, each gated by an interval key in preferences kept
 * apart from the small slot's. MREC failures on the secondary and "fan" paths go straight back to
 * loadNext, while BackupLoadCallback and NativeLoadCallback try the other format first. An
 * exhausted list or an unknown network finishes through the DoneListener or clears the container.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.ads5.TagUtils;

import config.AdConfig;
import config.AppConfig;

import ads.banner.MrecAdLoader;

import app.ads.init.AdIntervalChecker;
import app.ads.init.BaseAdLoader;
import app.nativeads.NativeAdBigSlot;
import ads.banner.DispatchCallback;

/**
 * Loads the configured networks in order for the big slot; timing is tracked per network key.
 */
public final class TimedBigAdView extends BaseAdLoader {

    public final LinearLayout container;
    public int layoutRes;
    public DoneListener listener;
    public final SharedPreferences prefs;
    /**
     * Index of the next network entry. It only grows, so one instance tries each entry at most
     * once.
     */
    public int retryIndex = 0;
    public final String type;

    public TimedBigAdView(int layoutRes, Activity activity, LinearLayout container, String adKey, String type) {
        super(activity);
        // The "_big_" prefix keeps big-slot interval records apart from the small slot's records
        // for the same ad key.
        this.prefs = activity.getSharedPreferences("timing_switch_ads_big_" + adKey, Context.MODE_PRIVATE);
        this.container = container;
        this.type = type;
        this.layoutRes = layoutRes;
    }

    public final void loadNext() {
        String[] networks = getNetworkOrder(TagUtils.loadAdsModel(this.activity).appConfig.nativeAd);
        // For example, with a single-entry order, the first call takes that entry and sets
        // retryIndex to 1, and the next call gets "no_load" and finishes.
        String network = networks.length > this.retryIndex ? networks[this.retryIndex++] : "no_load";
        AdConfig adConfig = TagUtils.getAdConfig(this.activity, network);
        if (adConfig == null) {
            // An empty or "no_load" name ends the walk; any other name without a config is logged
            // and skipped.
            if (network.isEmpty() || network.equals("no_load")) {
                DoneListener callback = this.listener;
                if (callback != null) {
                    callback.onFinished();
                } else {
                    this.container.removeAllViews();
                    this.container.setVisibility(View.INVISIBLE);
                }
            } else {
                Log.e(TagUtils.logTag(this), "Network model null, dianggap gagal load");
                this.loadNext();
            }
        } else if (network.startsWith("admob")) {

            if (type.equals("native")) {

                String key = network + "_native";

                if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, key)) {
                    NativeAdBigSlot adSlot = new NativeAdBigSlot(this.activity, this.container, this.layoutRes);
                    // If native fails, BackupLoadCallback tries an MREC on this network when its
                    // banner interval has passed, and otherwise calls loadNext.
                    adSlot.loadNativeAd(adConfig, new BackupLoadCallback(this, network, adConfig));
                    return;
                } else {
                    String bannerKey = network + "_banner";
                    if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, bannerKey)) {
                        MrecAdLoader mrecLoader = new MrecAdLoader(this.activity, this.container);
                        // loadNext itself is the failure callback, so a failed MREC here just
                        // moves to the next network.
                        mrecLoader.loadAdmob(adConfig, this::loadNext);
                        return;
                    } else {
                        this.loadNext();
                        return;
                    }
                }
            } else {
                String key = network + "_banner";
                if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, key)) {
                    MrecAdLoader mrecLoader = new MrecAdLoader(this.activity, this.container);
                    // If the MREC fails, NativeLoadCallback tries a big native ad on this network
                    // before moving on.
                    mrecLoader.loadAdmob(adConfig, new NativeLoadCallback(this, network, adConfig));
                    return;
                } else {
                    String nativeKey = network + "_native";
                    if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, nativeKey)) {
                        NativeAdBigSlot adSlot = new NativeAdBigSlot(this.activity, this.container, this.layoutRes);
                        adSlot.loadNativeAd(adConfig, new DispatchCallback(2, this));
                        return;
                    } else {
                        // Neither format's interval has passed, so this network is skipped.
                        this.loadNext();
                        return;
                    }
                }

            }
        } else if (network.startsWith("fan")) {
            MrecAdLoader mrecLoader = new MrecAdLoader(this.activity, this.container);
            // Networks starting with "fan" load only an MREC, and a failure advances straight to
            // the next network.
            mrecLoader.loadFan(adConfig, this::loadNext);
        } else {
            // A configured network of any other kind finishes the slot without trying later
            // entries.
            DoneListener callback = this.listener;
            if (callback != null) {
                callback.onFinished();
            } else {
                this.container.removeAllViews();
                this.container.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface DoneListener {
        public void onFinished();
    }
}
