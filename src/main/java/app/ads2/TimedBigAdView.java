package app.ads2;

import android.app.Activity;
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
    public int layoutType;
    public DoneListener listener;
    public final SharedPreferences prefs;
    /**
     * Index of the next network; it only grows, so the chain ends when the list runs out.
     */
    public int retryIndex = 0;
    public final String type;

    public TimedBigAdView(int layoutType, Activity activity, LinearLayout container, String adKey, String type) {
        super(activity);
        // Uses a separate prefs file from the small slot, so big and small intervals are tracked
        // apart.
        this.prefs = activity.getSharedPreferences("timing_switch_ads_big_" + adKey, 0);
        this.container = container;
        this.type = type;
        this.layoutType = layoutType;
    }

    /**
     * Same ordering as the small slot, with MREC in place of banner and big native layouts.
     */
    public final void loadNext() {
        String[] models = getNetworkOrder(TagUtils.loadAdsModel(this.activity).appConfig.nativeAd);
        // Past the end of the list "no_load" ends the chain; for 3 networks, the fourth call gets
        // it.
        String model = models.length > this.retryIndex ? models[this.retryIndex++] : "no_load";
        AdConfig adModel = TagUtils.getAdConfig(this.activity, model);
        if (adModel == null) {
            if (model.isEmpty() || model.equals("no_load")) {
                DoneListener callback = this.listener;
                if (callback != null) {
                    callback.onFinished();
                } else {
                    this.container.removeAllViews();
                    this.container.setVisibility(View.INVISIBLE);
                }
            } else {
                // A named network with no config counts as failed; recursion ends because
                // retryIndex keeps growing.
                Log.e(TagUtils.logTag(this), "Network model null, dianggap gagal load");
                this.loadNext();
            }
        } else if (model.startsWith("admob")) {

            if (type.equals("native")) {

                String key = model + "_native";

                if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, key)) {
                    NativeAdBigSlot adSlot = new NativeAdBigSlot(this.activity, this.container, this.layoutType);
                    adSlot.loadNativeAd(adModel, new BackupLoadCallback(this, model, adModel));
                    return;
                } else {
                    String bannerKey = model + "_banner";
                    if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, bannerKey)) {
                        MrecAdLoader mrecLoader = new MrecAdLoader(this.activity, this.container);
                        // If the MREC fallback fails, the next network is tried directly.
                        mrecLoader.loadAdmob(adModel, this::loadNext);
                        return;
                    } else {
                        this.loadNext();
                        return;
                    }
                }
            } else {
                String key = model + "_banner";
                if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, key)) {
                    MrecAdLoader mrecLoader = new MrecAdLoader(this.activity, this.container);
                    mrecLoader.loadAdmob(adModel, new NativeLoadCallback(this, model, adModel));
                    return;
                } else {
                    String nativeKey = model + "_native";
                    if (AdIntervalChecker.isIntervalElapsedForAd(this.activity, this.prefs, nativeKey)) {
                        NativeAdBigSlot adSlot = new NativeAdBigSlot(this.activity, this.container, this.layoutType);
                        adSlot.loadNativeAd(adModel, new DispatchCallback(2, this));
                        return;
                    } else {
                        this.loadNext();
                        return;
                    }
                }

            }
        } else if (model.startsWith("fan")) {
            MrecAdLoader mrecLoader = new MrecAdLoader(this.activity, this.container);
            // Only MREC is used for fan networks, with no interval check.
            mrecLoader.loadFan(adModel, this::loadNext);
        } else {
            // An unknown prefix ends the chain instead of trying later networks.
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
