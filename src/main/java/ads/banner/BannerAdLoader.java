/*
 * Loads one banner into a LinearLayout through either the AdMob SDK or the com.facebook.ads SDK.
 * Both paths run in the same order: fail early if AdUtils reports the ad disabled, show a loading
 * placeholder, arm a CancellableTimeout whose BannerTimeoutHandler reports failure, then
 * initialise through AdInitializer and load. A success fills the container, and every failure ends
 * in callback.onFailed(), which BannerChain uses to try its next network.
 */
package ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.AdUtils;
import app.ads.init.BaseAdLoader;
import app.ads.init.CancellableTimeout;

import config.AdConfig;


import app.ads5.TagUtils;

public class BannerAdLoader extends BaseAdLoader {
    /**
     * Position in the network order used by BannerChain.loadNext. It starts at 0 and is only ever
     * incremented, so each entry is tried once per loader.
     */
    public int retryIndex = 0;
    public LinearLayout container;

        public BannerAdLoader(Activity activity, LinearLayout container) {
            super(activity);
            this.container = container;
        }

            /**
             * Starts an AdMob banner load. The AdView itself is built in BannerAdmobLoadCallback
             * once initialisation reports back, and config supplies the timeout and the ad unit
             * ID.
             */
            public final void loadAdmob(AdConfig config, LoadFailedCallback callback) {
                // Fail right away when this ad must not be loaded
                if (AdUtils.isAdDisabled(activity, config, 2)) {
                    // A disabled ad fails synchronously, before any placeholder or timeout exists,
                    // so the callback may run inside this call.
                    callback.onFailed();
                    return;
                }

                // report init admob
                showLoadingPlaceholder(config, 1, container);

                //set timeout admob load operation
            CancellableTimeout gate = new CancellableTimeout(config.timeout, new BannerTimeoutHandler(this, callback));

            // init admob sdk
            AdInitializer.initAd(
                    config,
                    activity,
                    new BannerAdmobLoadCallback(
                            this,
                            config,
                            gate,
                            callback));
        }

            /**
             * Follows the same flow as loadAdmob, but the listener and the BANNER_HEIGHT_50 AdView
             * are built inline in the init callback.
             */
            public final void loadFan(AdConfig config, LoadFailedCallback callback) {
                // Fail right away when this ad must not be loaded
                if (AdUtils.isAdDisabled(activity, config, 2)) {
                    callback.onFailed();
                    return;
                }

                // report init banner
                showLoadingPlaceholder(config, 1, container);

                //set timeout fan banner load operation
                final CancellableTimeout timeout = new CancellableTimeout(config.timeout, new BannerTimeoutHandler(this, callback));

                // init fan and load the banner
                AdInitializer.initAd(config, activity, new AdInitializer.InitCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            Log.d(TagUtils.logTag(BannerAdLoader.this), "Load FAN -> " + config.bannerId);
                            //Use test ad in test mode
                            String placementId;
                            // Debug builds load the fixed test placement instead of
                            // config.bannerId.
                            if (SettingsLoader.isDebug) {
                                placementId = "YOUR_PLACEMENT_ID"; //fan test placement id
                            } else {
                                placementId = config.bannerId;
                            }

                            final AdView adView = new AdView(activity,
                                    //fan id
                                    placementId,
                                    AdSize.BANNER_HEIGHT_50);

                            AdListener adListener = new AdListener() {
                                // Stays true after the first error, so later errors do not call
                                // callback.onFailed() again.
                                public boolean loadFailed;

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // An error is acted on only if cancel() returns true;
                                    // otherwise it is dropped without logging.
                                    if (timeout.cancel()) {
                                        Log.d(TagUtils.logTag(BannerAdLoader.class.getSimpleName()), "Load FAN : gagal -> " + adError.getErrorMessage());
                                        if (!loadFailed) {
                                            callback.onFailed();
                                        }

                                        loadFailed = true;
                                    }
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    if (timeout.cancel()) {
                                        Log.d(TagUtils.logTag(BannerAdLoader.class.getSimpleName()), "Load FAN : sukses");
                                        container.setVisibility(View.VISIBLE);
                                        container.removeAllViews();
                                        container.addView(adView);
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    // Ad impression logged callback
                                }
                            };

                            // Set the listener and load the ad
                            AdView.AdViewLoadConfig loadAdConfig = adView
                                    .buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .build();
                            // loadAd returns at once, and the result arrives later through
                            // adListener.
                            adView.loadAd(loadAdConfig);
                        } else {
                            // A failed SDK init goes straight to onFailed, but only if cancel()
                            // still returns true.
                            if (timeout.cancel()) {
                                callback.onFailed();
                            }
                        }
                    }
                });
            }

        /**
         * Called when a load attempt gives up, whether the ad is disabled, init fails, loading
         * fails or it times out. SwitchCallback and DispatchCallback implement it to move a chain
         * to its next network.
         */
        public interface LoadFailedCallback {
        void onFailed();
    }
}
