package app.ads2;

import android.app.Activity;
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
    public int layoutType;
    public DoneListener listener;
    public final SharedPreferences prefs;

    /**
     * Index of the next network in the model list; it only grows, so each network is tried at most
     * once per instance.
     */
    public int retryIndex = 0;
    public final String type;

    public TimedAdView(int layoutType, Activity activity, LinearLayout container, String adKey, String type) {
        super(activity);
        // Timing prefs are per ad key, so each slot keeps its own interval history.
        this.prefs = activity.getSharedPreferences("timing_switch_ads_" + adKey, 0);
        this.container = container;
        this.type = type;
        this.layoutType = layoutType;
    }

    /**
     * Tries networks in list order; each branch either starts a load whose callback continues the
     * chain or recurses to the next entry.
     */
    public final void loadNext() {
        String[] models = getNetworkOrder(TagUtils.loadAdsModel(this.activity).appConfig.nativeAd);
        // Past the end of the list the sentinel "no_load" ends the chain. For a list of 2, the
        // third call gets "no_load".
        String model = models.length > this.retryIndex ? models[this.retryIndex++] : "no_load";
        AdConfig adModel = TagUtils.getAdConfig(this.activity, model);
        if (adModel == null) {
            // An empty or sentinel name means no networks are left, so the slot finishes.
            if (model.isEmpty() || model.equals("no_load")) {
                DoneListener callback = this.listener;
                if (callback != null) {
                    callback.onFinished();
                } else {
                    this.container.removeAllViews();
                    this.container.setVisibility(View.INVISIBLE);
                }
            } else {
                Log.e(TagUtils.logTag(this), "Network model null, dianggap gagal load");
                // A named network with no config counts as a failed load; recursion ends because
                // retryIndex keeps growing.
                this.loadNext();
            }
        } else if (model.startsWith("admob")) {

            // Native type tries native first, then banner; the other type does the reverse. Each
            // format is used only when its own interval has elapsed.
            if (type.equals("native")) {
                String key = model + "_native";
                if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, key)) {
                    NativeAdSmallSlot slot = new NativeAdSmallSlot(this.activity, this.container, this.layoutType);
                    slot.loadNativeAd(adModel, new BannerLoadCallback(this, model, adModel));
                    return;
                } else {
                    String bannerKey = model + "_banner";
                    if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, bannerKey)) {
                        BannerAdLoader bannerLoader = new BannerAdLoader(this.activity, this.container);
                        bannerLoader.loadAdmob(adModel, new MrecCallbackDispatcher(this, 1));
                        return;
                    } else {
                        this.loadNext();
                        return;
                    }
                }
            } else {

                String key = model + "_banner";
                if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, key)) {
                    BannerAdLoader bannerLoader = new BannerAdLoader(this.activity, this.container);
                    bannerLoader.loadAdmob(adModel, new NativeFallbackCallback(this, model, adModel));
                    return;
                } else {
                    String nativeKey = model + "_native";
                    if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, nativeKey)) {
                        NativeAdSmallSlot slot = new NativeAdSmallSlot(this.activity, this.container, this.layoutType);
                        slot.loadNativeAd(adModel, new AdCallback(this, 1));
                        return;
                    } else {
                        this.loadNext();
                        return;
                    }
                }
            }
        } else if (model.startsWith("fan")) {
            BannerAdLoader bannerLoader = new BannerAdLoader(this.activity, this.container);
            // Only the banner format is used for fan networks, with no interval check.
            bannerLoader.loadFan(adModel, new MrecCallbackDispatcher(this, 1));
        } else {
            // An unknown network prefix ends the chain instead of trying later entries.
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
