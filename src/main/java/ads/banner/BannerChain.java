package ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.init.AdIntervalChecker;

import config.AdConfig;
import config.AppConfig;

import app.ads5.TagUtils;

/**
 * Tries banner networks in the configured order, moving on after each failure; retryIndex keeps
 * the position across calls.
 */
public final class BannerChain extends BannerAdLoader {
    public SharedPreferences prefs;
    public BannerAdLoader.LoadFailedCallback fallback;

        /**
         * Creates the chain and the {@link SharedPreferences} that keep the timing
         * between ad calls for the given group.
         *
         * @param activity the parent {@link Activity} of the banner Ad.
         * @param container The {@link LinearLayout} that will contain the banner Ad.
         * @param adKey The ad group name which used for the timing between ad
         * calls.
         */
        public BannerChain(Activity activity, LinearLayout container, String adKey) {
            super(activity, container);
            // A separate timing store per group name, so groups keep their intervals apart.
            prefs = activity.getSharedPreferences("timing_iklan_banner_" + adKey, Context.MODE_PRIVATE);
        }

        // Tries the next configured network; a network whose interval has not passed is skipped.
        public final void loadNext() {
            // The order is read again on each call, so a config change affects later steps.
            String[] network = getNetworkOrder(TagUtils.loadAdsModel(activity).appConfig.bannerAd);
            String name = "no_load";
            // Once the list is used up, the name stays "no_load" and the chain ends.
            if (network.length > retryIndex) {
                name = network[retryIndex++];
            }

            AdConfig config = TagUtils.getAdConfig(activity, name);

            // Networks are matched by prefix, so names like "admob2" use the AdMob loader.
            if (name.startsWith("admob")) {
                if (AdIntervalChecker.isIntervalElapsedForAd(activity, prefs, name)) {
                    loadAdmob(config, new SwitchCallback(this, 0));
                    return;
                }
            } else if (name.startsWith("fan")) {
                if (AdIntervalChecker.isIntervalElapsedForAd(activity, prefs, name)) {
                    loadFan(config, new DispatchCallback(0, this));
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

            // Reached only when the interval has not passed; this skips to the next entry.
            // Recursion depth is bounded by the list length.
            loadNext();
        }
}
