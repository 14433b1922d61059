/*
 * Walks the network order from the nativeAd setting, taking one entry per loadNext call.
 * NativeFallbackCallback, BannerLoadCallback and AdCallback call loadNext again when a network is
 * skipped or its ad attempts end. On AdMob networks the preferred format is tried first and the
 * other format second, each gated by its own interval key in a preferences file per ad key.
 * Networks starting with "fan" get only a banner. An exhausted list, or a configured network of
 * another kind, finishes the slot through its DoneListener or clears the container.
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

import ads.banner.BannerAdLoader;
import ads.banner.MrecCallbackDispatcher;

import app.ads.init.AdIntervalChecker;
import app.ads.init.BaseAdLoader;
import app.nativeads.NativeAdSmallSlot;

/**
 * Loads the configured networks in order; timing is tracked per network key.
 */
public final class TimedAdView extends BaseAdLoader {

    public final LinearLayout container;
    public int layoutRes;
    public DoneListener listener;
    /**
     * Named per ad key, so interval records for one slot never affect another's.
     */
    public final SharedPreferences prefs;

    /**
     * Index of the next entry in the network list; it only grows, so each network is tried at most
     * once per instance.
     */
    public int retryIndex = 0;
    /**
     * "native" tries native before banner on AdMob networks; any other value tries banner first.
     */
    public final String type;

    public TimedAdView(int layoutRes, Activity activity, LinearLayout container, String adKey, String type) {
        super(activity);
        // For example, ad key "home" uses the file "timing_switch_ads_home".
        this.prefs = activity.getSharedPreferences("timing_switch_ads_" + adKey, Context.MODE_PRIVATE);
        this.container = container;
        this.type = type;
        this.layoutRes = layoutRes;
    }

    /**
     * Each call consumes one entry. Recursive calls for skipped or unconfigured networks stop at
     * "no_load", because retryIndex only grows.
     */
    public final void loadNext() {
        String[] networks = getNetworkOrder(TagUtils.loadAdsModel(this.activity).appConfig.nativeAd);
        // The post-increment consumes the entry. With order [admob, fan], the first call uses
        // admob and sets retryIndex to 1, and a third call gets "no_load".
        String network = networks.length > this.retryIndex ? networks[this.retryIndex++] : "no_load";
        AdConfig adConfig = TagUtils.getAdConfig(this.activity, network);
        if (adConfig == null) {
            // An empty or "no_load" name means the list is done. Any other name without a config
            // counts as a failed load, and the next entry is tried at once.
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
                // Native is tried only when its interval for this network has passed; otherwise
                // the banner interval is checked next.
                if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, key)) {
                    NativeAdSmallSlot slot = new NativeAdSmallSlot(this.activity, this.container, this.layoutRes);
                    slot.loadNativeAd(adConfig, new BannerLoadCallback(this, network, adConfig));
                    return;
                } else {
                    String bannerKey = network + "_banner";
                    if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, bannerKey)) {
                        BannerAdLoader bannerLoader = new BannerAdLoader(this.activity, this.container);
                        bannerLoader.loadAdmob(adConfig, new MrecCallbackDispatcher(this, 1));
                        return;
                    } else {
                        // Both formats are still within their intervals, so this network is
                        // skipped.
                        this.loadNext();
                        return;
                    }
                }
            } else {

                String key = network + "_banner";
                if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, key)) {
                    BannerAdLoader bannerLoader = new BannerAdLoader(this.activity, this.container);
                    // If the banner fails, NativeFallbackCallback tries native on this network and
                    // otherwise calls loadNext.
                    bannerLoader.loadAdmob(adConfig, new NativeFallbackCallback(this, network, adConfig));
                    return;
                } else {
                    String nativeKey = network + "_native";
                    if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, nativeKey)) {
                        NativeAdSmallSlot slot = new NativeAdSmallSlot(this.activity, this.container, this.layoutRes);
                        // AdCallback kind 1 calls loadNext when this native slot calls onFinished.
                        slot.loadNativeAd(adConfig, new AdCallback(this, 1));
                        return;
                    } else {
                        this.loadNext();
                        return;
                    }
                }
            }
        } else if (network.startsWith("fan")) {
            // Networks starting with "fan" get a banner only, with no native path or interval
            // check.
            BannerAdLoader bannerLoader = new BannerAdLoader(this.activity, this.container);
            bannerLoader.loadFan(adConfig, new MrecCallbackDispatcher(this, 1));
        } else {
            // A configured network whose name starts with neither "admob" nor "fan" ends the slot
            // without trying later entries.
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
