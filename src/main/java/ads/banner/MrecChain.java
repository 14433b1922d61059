package ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.init.AdIntervalChecker;
import app.ads.init.BaseAdLoader;

import config.AdConfig;
import config.AppConfig;

import app.ads5.TagUtils;

/**
 * Tries MREC networks in the configured order; retryIndex is kept across calls, so each entry is
 * tried once.
 */
public final class MrecChain extends MrecAdLoader {
    public SharedPreferences prefs;
    public BannerAdLoader.LoadFailedCallback fallback;

        /**
         * Creates the chain and the {@link SharedPreferences} that keep the timing
         * between ad calls for the given group.
         *
         * @param activity the parent {@link Activity} of the mrec Ad.
         * @param container The {@link LinearLayout} that will contain the mrec Ad.
         * @param adKey The ad group name which used for the timing between ad
         * calls.
         */
        public MrecChain(Activity activity, LinearLayout container, String adKey) {
            super(activity, container);
            // Timing is stored per group name, separately from the banner stores.
            prefs = activity.getSharedPreferences("timing_iklan_mrec_" + adKey, Context.MODE_PRIVATE);
        }

        // Tries the next configured network; a network whose interval has not passed is skipped.
        public final void loadNext() {
            String[] network = BaseAdLoader.getNetworkOrder(TagUtils.loadAdsModel(activity).appConfig.mrecAd);
            String name = "no_load";
            // When the list is exhausted the name becomes "no_load", which ends the chain.
            if (network.length > retryIndex) {
                name = network[retryIndex++];
            }

            AdConfig config = TagUtils.getAdConfig(activity, name);

            // Prefix match: any name starting with "admob" uses the AdMob path.
            if (name.startsWith("admob")) {
            if (AdIntervalChecker.isIntervalElapsedForAd(activity, prefs, name)) {
                // A failure calls loadNext directly and advances to the next entry.
                loadAdmob(config, this::loadNext);
                return;
            }
            } else if (name.startsWith("fan")) {
                if (AdIntervalChecker.isIntervalElapsedForAd(activity, prefs, name)) {
                    loadFan(config, new MrecCallbackDispatcher(this, 0));
                    return;
                }
            } else {
                // no_load or not legitimate
                if (fallback != null) {
                    fallback.onFailed();
                } else {
                    container.removeAllViews();
                    container.setVisibility(View.INVISIBLE);
                }

                return;
            }

            // Reached only when the interval has not passed; this skips to the next network. Depth
            // is bounded by the list length.
            loadNext();
        }
}
