/*
 * Loads one medium rectangle ad into a LinearLayout through either the AdMob SDK or the
 * com.facebook.ads SDK, mirroring BannerAdLoader with MREC IDs and sizes. Each load checks
 * AdUtils.isAdDisabled, shows a loading placeholder, starts a CancellableTimeout whose
 * MrecTimeoutHandler reports failure, then runs AdInitializer. The first accepted outcome either
 * fills the container or calls the LoadFailedCallback. MrecChain passes callbacks that move on to
 * its next network and keeps its place in retryIndex.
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

public class MrecAdLoader extends BaseAdLoader{
    /**
     * Receives the loaded AdView; each success empties it first.
     */
    public LinearLayout container;
    /**
     * Position in the MREC network order, advanced only by MrecChain.loadNext.
     */
    public int retryIndex = 0;

        public MrecAdLoader(Activity activity, LinearLayout container) {
            super(activity);
            this.container = container;
        }

            /**
             * Starts an AdMob MREC load. The AdView is created in MrecAdmobLoadCallback after SDK
             * init reports success.
             */
            public final void loadAdmob(AdConfig config, LoadFailedCallback callback) {
                // Fail right away when this ad must not be loaded
                if (AdUtils.isAdDisabled(activity, config, 3)) {
                    // A disabled ad ends here, synchronously and with no timeout, so callers see
                    // onFailed inside this call.
                    callback.onFailed();
                    return;
                }

                // report init admob
                showLoadingPlaceholder(config, 4, container);

            //set timeout admob load operation
            CancellableTimeout timeout = new CancellableTimeout(config.timeout, new MrecTimeoutHandler(this, callback));

            // init admob sdk
            AdInitializer.initAd(
                    config,
                    activity,
                    new MrecAdmobLoadCallback(this, config, timeout, callback));
        }

            /**
             * Loads an MREC from the com.facebook.ads SDK using config.mrecId, with the listener
             * built inline once init succeeds.
             */
            public final void loadFan(AdConfig config, LoadFailedCallback callback) {
                // Fail right away when this ad must not be loaded
                if (AdUtils.isAdDisabled(activity, config, 3)) {
                    callback.onFailed();
                    return;
                }

                // report init mrec
                showLoadingPlaceholder(config, 4, container);

                //set timeout fan mrec load operation
                final CancellableTimeout timeout = new CancellableTimeout(config.timeout, new MrecTimeoutHandler(this, callback));

                // init fan and load the mrec
                AdInitializer.initAd(config, activity, new AdInitializer.InitCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            Log.d(TagUtils.logTag(MrecAdLoader.this), "Load FAN -> " + config.mrecId);
                            //Use test ad in test mode
                            String placementId;
                            // In debug mode, the fixed test placement replaces config.mrecId.
                            if (SettingsLoader.isDebug) {
                                placementId = "YOUR_PLACEMENT_ID"; //fan test placement id
                            } else {
                                placementId = config.mrecId;
                            }

                            final AdView adView = new AdView(activity,
                                    //fan id
                                    placementId,
                                    AdSize.RECTANGLE_HEIGHT_250);

                            AdListener adListener = new AdListener() {
                                // Stays true after the first error, so repeated errors do not call
                                // callback.onFailed() again.
                                public boolean loadFailed;

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // When cancel() returns false, the error is dropped without
                                    // logging or callback.
                                    if (timeout.cancel()) {
                                        Log.d(TagUtils.logTag(MrecAdLoader.class.getSimpleName()), "Load FAN : gagal -> " + adError.getErrorMessage());
                                        if (!loadFailed) {
                                            callback.onFailed();
                                        }

                                        loadFailed = true;
                                    }
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // The ad is shown only when cancel() returns true; otherwise
                                    // the loaded AdView stays detached.
                                    if (timeout.cancel()) {
                                        Log.d(TagUtils.logTag(MrecAdLoader.class.getSimpleName()), "Load FAN : sukses");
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
                            // The load is asynchronous, and its outcome arrives through the
                            // adListener callbacks above.
                            adView.loadAd(loadAdConfig);
                        } else {
                            // An init failure goes to callback.onFailed() behind the same cancel()
                            // check the listener uses.
                            if (timeout.cancel()) {
                                callback.onFailed();
                            }
                        }
                    }
                });
            }

        /**
         * MREC's own failure callback, separate from BannerAdLoader's; MrecCallbackDispatcher and
         * SwitchCallback implement both.
         */
        public interface LoadFailedCallback {
        void onFailed();
    }
}
