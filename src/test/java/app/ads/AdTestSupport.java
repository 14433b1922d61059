/*
 * Builds settings JSON for the ad tests and applies it through the SettingsLoader path the app
 * start uses. admob, fan and network each produce one network entry with a fixed app id, and json
 * wraps the entries with a raw settings body. apply clears the shared static ad state, then parses
 * and reports success.
 */
package app.ads;

import android.app.Activity;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.AdNetworkInitState;
import app.ads.json.AdConfigParser;
import app.ads5.TagUtils;
import app.review.AppLiveState;
import id.dalvaro.khanza.app.IklanApp;

/** Settings JSON for the ad tests, and the process-wide ad state put back between tests. */
public final class AdTestSupport {
    /**
     * settings goes in unquoted inside braces, so callers pass comma-separated key-value pairs or
     * nothing; json("", x) gives {"ads":{"settings":{},"ad_network":[x]}}.
     */
    public static String json(String settings, String... networks) {
        return "{\"ads\":{\"settings\":{" + settings + "},\"ad_network\":[" + String.join(",", networks) + "]}}";
    }

    public static String admob(String unitId, int percent) {
        return "{\"name\":\"admob\",\"percent\":" + percent + ",\"app_id\":\"ca-app-pub-1~2\",\"interstitial_id\":\"" + unitId + "\"}";
    }

    public static String fan(String placementId, int percent) {
        return "{\"name\":\"fan\",\"percent\":" + percent + ",\"app_id\":\"fan-app\",\"interstitial_id\":\"" + placementId + "\"}";
    }

    /** A network entry with banner, MREC and native unit ids. */
    public static String network(String name, int percent, String banner, String mrec, String nativeId) {
        return "{\"name\":\"" + name + "\",\"percent\":" + percent + ",\"app_id\":\"app\",\"banner_id\":\"" + banner
                + "\",\"mrec_id\":\"" + mrec + "\",\"native_id\":\"" + nativeId + "\"}";
    }

    /** Resets the static ad state and applies the settings as the start would; true when they parse. */
    public static boolean apply(Activity activity, String json) {
        // The static fields are cleared before the settings are applied; otherwise a previous
        // test's loader, pacing counters or init states would carry into this one.
        InterstitialLoader.instance = null;
        LoadAndShowInterstitialLoader.initialCounter = 1;
        LoadAndShowInterstitialLoader.intervalCounter = 0;
        AdConfigParser.config = null;
        TagUtils.settingsJson = null;
        TagUtils.adNetworkOrder = "";
        AdNetworkInitState.initStates.clear();
        AdNetworkInitState.initInProgressStates.clear();
        AdNetworkInitState.initSucceededStates.clear();
        AdInitializer.allAdsInitialized = false;
        AppLiveState.isAppLive = false;
        IklanApp.fullScreenAdShowing = false;
        // ok can only read true here if the callback runs before applyJsonConfig returns; a later
        // callback leaves the result false.
        boolean[] ok = new boolean[1];
        new SettingsLoader(activity, false).applyJsonConfig(false, json, new SettingsLoader.JsonCallback() {
            public void onSuccess() {
                ok[0] = true;
            }

            public void onFailure() {
            }
        });
        return ok[0];
    }
}
