/*
 * Chooses how a big ad container is filled from the switch_ads_type setting, using big native
 * chains, MREC chains or a TimedBigAdView. Single-type and linear settings start one chain and
 * return. The two mix settings build a TimedBigAdView whose ReloadCallback hides this view when
 * its networks run out. Unknown settings are logged and fall back to the native_banner_linear
 * chain. hide either hands off to an attached DoneListener or empties and hides the container.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import ads.banner.MrecChain;

import config.AppConfig;
import ads.BigDefaultCallback;
import app.ads.init.BaseAdLoader;
import nativeads.NativeBigChain;

import app.ads.ActionRelay;
import app.ads5.TagUtils;

/**
 * Big ad besar. Bisa native, banner, native banner tergantung kan setting, default native_banner
 */
public final class SwitchBigAdView extends BaseAdLoader {

    public final String adKey;
    public final LinearLayout container;
    /**
     * Optional. When present, hide calls it instead of clearing the container itself.
     */
    public DoneListener listener;
    public final int layoutRes;

    public SwitchBigAdView(Activity activity, LinearLayout container, String adKey, int layoutRes) {
        super(activity);
        this.container = container;
        this.adKey = adKey;
        this.layoutRes = layoutRes;
    }

    /**
     * Only the two mix cases leave the switch; every other case starts its own chain and returns
     * before the template code.
     */
    public final void loadAd() {
        String tag = TagUtils.logTag(this);
        StringBuilder message = new StringBuilder("SwitchAdBig load type = '");
        AppConfig cfg = TagUtils.loadAdsModel(this.activity).appConfig;
        Log.d(tag, message.append(cfg.switchAdsType).append("'").toString());
        TimedBigAdView template;
        TimedBigAdView.DoneListener templateListener;
        String type = TagUtils.loadAdsModel(this.activity).appConfig.switchAdsType;
        switch (type) {
            case "banner_native_mix" -> {
                template = new TimedBigAdView(this.layoutRes, this.activity, this.container, this.adKey, "banner");
                // ReloadCallback.onFinished hides this view, so the slot ends when the
                // TimedBigAdView exhausts its network list.
                templateListener = new ReloadCallback(this);
            }
            case "only_native" -> {
                NativeBigChain chain = new NativeBigChain(this.activity, this.container, this.adKey, this.layoutRes);
                // ActionRelay receives this view, the same wiring OpenAdCallback uses when it
                // falls back from a failed MREC chain.
                chain.callback = new ActionRelay(this);
                chain.start();
                return;
            }
            case "native_banner_linear" -> {
                NativeBigChain chain = new NativeBigChain(this.activity, this.container, this.adKey, this.layoutRes);
                chain.callback = new BigDefaultCallback(this);
                chain.start();
                return;
            }
            case "banner_native_linear" -> {
                MrecChain chain = new MrecChain(this.activity, this.container, this.adKey);
                // If the MREC chain fails, OpenAdCallback starts a big native chain for this view,
                // which gives a banner-then-native order.
                chain.fallback = new OpenAdCallback(this);
                chain.loadNext();
                return;
            }
            case "native_banner_mix" -> {
                template = new TimedBigAdView(this.layoutRes, this.activity, this.container, this.adKey, "native");
                templateListener = new ReloadCallback(this);
            }
            case "only_banner" -> {
                MrecChain chain = new MrecChain(this.activity, this.container, this.adKey);
                // BackupTimeoutCallback.onFailed hides this view, so only_banner ends with no
                // native attempt.
                chain.fallback = new BackupTimeoutCallback(this);
                chain.loadNext();
                return;
            }
            default -> {
                // An unknown setting is logged and then treated like native_banner_linear.
                Log.e(TagUtils.logTag(this), new StringBuilder("switch_ads_type '").append(TagUtils.loadAdsModel(this.activity).appConfig.switchAdsType).append("' tidak dikenal, default gunakan native_banner_linear, cek json bagian switch_ads_type apakah anda typo?").toString());
                NativeBigChain chain = new NativeBigChain(this.activity, this.container, this.adKey, this.layoutRes);
                chain.callback = new BigDefaultCallback(this);
                chain.start();
                return;
            }
        }
        // The listener must be set before loadNext, which can finish immediately when the network
        // list is empty.
        template.listener = templateListener;
        template.loadNext();
    }

    /**
     * Without a listener, the container keeps its layout space because it is made INVISIBLE rather
     * than GONE.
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
