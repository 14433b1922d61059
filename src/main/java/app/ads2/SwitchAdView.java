/*
 * Chooses how a small ad container is filled, based on the switch_ads_type setting, and starts
 * that loader. Single-type and linear settings start one chain with its own fallback and return.
 * The two mix settings build a TimedAdView that tries banner or native first on each network.
 * Unknown settings are logged and handled like native_banner_linear. Callbacks that close the slot
 * call hide, which hands off to an attached DoneListener or else clears the container.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import ads.banner.BannerChain;

import config.AppConfig;
import ads.NativeChainCallback;
import app.ads.init.BaseAdLoader;
import callbacks.SwitchLoadCallback;
import nativeads.NativeChain;

import app.ads5.TagUtils;

/**
 * Small ad kecil (native atau banner)
 */
public final class SwitchAdView extends BaseAdLoader {

    public final String adKey;
    public final LinearLayout container;
    /**
     * Optional. When set, hide hands control to it instead of clearing the container, so an owner
     * can chain its own next step.
     */
    public DoneListener listener;
    /**
     * The layout resource passed to native chains and to TimedAdView for rendering native ads.
     */
    public int layoutRes;

    public SwitchAdView(Activity activity, LinearLayout container, String adKey, int layoutRes) {
        super(activity);
        this.container = container;
        this.adKey = adKey;
        this.layoutRes = layoutRes;
    }

    /**
     * The setting is read once for the log and again for the switch. Cases that return start their
     * own chain; only the two mix cases fall through to start the TimedAdView at the end.
     */
    public final void loadAd() {
        String tag = TagUtils.logTag(this);
        StringBuilder message = new StringBuilder("SwitchAd load type = '");
        AppConfig cfg = TagUtils.loadAdsModel(this.activity).appConfig;
        Log.d(tag, message.append(cfg.switchAdsType).append("'").toString());
        TimedAdView template;
        TimedAdView.DoneListener templateListener;
        String type = TagUtils.loadAdsModel(this.activity).appConfig.switchAdsType;
        switch (type) {
            case "banner_native_mix" -> {
                template = new TimedAdView(this.layoutRes, this.activity, this.container, this.adKey, "banner");
                // AdCallback kind 0 hides this view when the banner-first TimedAdView runs out of
                // networks.
                templateListener = new AdCallback(this, 0);
            }
            case "only_native" -> {
                NativeChain chain = new NativeChain(this.activity, this.container, this.adKey, this.layoutRes);
                // only_native has no banner fallback, so the chain's callback hides the slot
                // directly.
                chain.callback = this::hide;
                chain.start();
                return;
            }
            case "native_banner_linear" -> {
                NativeChain chain = new NativeChain(this.activity, this.container, this.adKey, this.layoutRes);
                chain.callback = new NativeChainCallback(this, 1);
                chain.start();
                return;
            }
            case "banner_native_linear" -> {
                BannerChain chain = new BannerChain(this.activity, this.container, this.adKey);
                chain.fallback = new SwitchLoadCallback(2, this);
                chain.loadNext();
                return;
            }
            case "native_banner_mix" -> {
                template = new TimedAdView(this.layoutRes, this.activity, this.container, this.adKey, "native");
                templateListener = new AdCallback(this, 0);
            }
            case "only_banner" -> {
                BannerChain chain = new BannerChain(this.activity, this.container, this.adKey);
                // SplashCallback.onFailed hides this view, so a failed banner chain ends the slot
                // with no native attempt.
                chain.fallback = new SplashCallback(this);
                chain.loadNext();
                return;
            }
            default -> {
                // A mistyped setting is logged and then handled like native_banner_linear, so the
                // slot still loads ads.
                Log.e(TagUtils.logTag(this), new StringBuilder("switch_ads_type '").append(TagUtils.loadAdsModel(this.activity).appConfig.switchAdsType).append("' tidak dikenal, default gunakan native_banner_linear, cek json bagian switch_ads_type apakah anda typo?").toString());
                NativeChain chain = new NativeChain(this.activity, this.container, this.adKey, this.layoutRes);
                chain.callback = new NativeChainCallback(this, 1);
                chain.start();
                return;
            }
        }
        // The listener is attached before loadNext because TimedAdView can finish synchronously
        // when no network is configured.
        template.listener = templateListener;
        template.loadNext();
    }

    /**
     * With no listener, views are removed and the container is set INVISIBLE rather than GONE, so
     * it keeps its layout space.
     */
    public final void hide() {
        DoneListener callback = this.listener;
        if (callback != null) {
            callback.onFinished();
        } else {
            this.container.removeAllViews();
            this.container.setVisibility(View.INVISIBLE);
        }
    }
    public interface DoneListener {
        public void onFinished();
    }
}
