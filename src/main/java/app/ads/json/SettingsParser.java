/*
 * Builds an AppConfig from the JSON text given to the constructor. Each known key that is present
 * overwrites the matching field of a freshly created AppConfig, and each absent key leaves that
 * field at the value AppConfig started with. Every key is logged through SettingLogger, as a read
 * value or as a default, between begin and end markers. Three keys are not literals: they are read
 * from AppConfig fields (useSwitchAdsKey, blockedLocalesKey, checkLocaleKey), so AppConfig must
 * have set them before parsing. Any JSONException ends the whole parse and yields null instead of
 * a partly filled config.
 */
package app.ads.json;

import logging.SettingLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;

/**
 * Holds one JSON text and converts it on demand; each parseSettings call parses the text again and
 * returns a new AppConfig.
 */
public final class SettingsParser extends SettingLogger {
    /**
     * Raw settings text from the constructor; it is final and only read, so every parse of one
     * instance works from the same input.
     */
    public final String jsonText;

    /**
     * Returns a populated AppConfig, or null when the text cannot be parsed or a present key
     * cannot be read as its expected type.
     */
    public final AppConfig parseSettings() {
        // New instance per call, so callers never share state through the result; its initial
        // field values serve as the defaults for missing keys.
        AppConfig config = new AppConfig();
        try {
            // The end marker is logged only on success, so a begin marker with no matching end in
            // the log means this parse returned null.
            SettingLogger.log("----BEGINING SETTING_JSON_READER LOG----");
            // Malformed or non-object text throws JSONException here, which jumps straight to the
            // catch and returns null before any key is read.
            JSONObject json = new JSONObject(this.jsonText);

            // Every key follows the same pattern: has() picks the branch, the typed getter
            // overwrites the field, and either way one log line records the value in effect.
            if (json.has("app_id_onesignal")) {
                String value = json.getString("app_id_onesignal");
                config.oneSignalAppId = value;
                SettingLogger.logValue("app_id_onesignal", value);
            } else {
                SettingLogger.logDefault("app_id_onesignal", config.oneSignalAppId);
            }
            if (json.has("interval_interstitial")) {
                // If the value cannot be converted to an int, getInt throws JSONException, which
                // aborts the whole parse and discards the keys already read.
                int value = json.getInt("interval_interstitial");
                config.interstitialInterval = value;
                SettingLogger.logValue("interval_interstitial", String.valueOf(value));
            } else {
                SettingLogger.logDefault("interval_interstitial", String.valueOf(config.interstitialInterval));
            }
            if (json.has("enable_dialog_exit_ads")) {
                // getBoolean works the same way: a value it cannot convert aborts the parse with
                // null.
                boolean value = json.getBoolean("enable_dialog_exit_ads");
                config.exitDialogAdsEnabled = value;
                SettingLogger.logValue("enable_dialog_exit_ads", String.valueOf(value));
            } else {
                SettingLogger.logDefault("enable_dialog_exit_ads", String.valueOf(config.exitDialogAdsEnabled));
            }
            if (json.has("rate_dialog_count")) {
                int value = json.getInt("rate_dialog_count");
                config.rateDialogCount = value;
                // Only the log text is changed: -1 is shown as 999999, while the stored field
                // keeps -1; for example, a JSON value of -1 logs "999999" and rateDialogCount is
                // -1.
                SettingLogger.logValue("rate_dialog_count", String.valueOf(value == -1 ? 999999 : value));
            } else {
                // The default goes through the same -1 to 999999 substitution, so both branches
                // log in the same form.
                int i = config.rateDialogCount;
                SettingLogger.logDefault("rate_dialog_count", String.valueOf(i == -1 ? 999999 : i));
            }
            if (json.has("interval_awal_interstitial")) {
                int value = json.getInt("interval_awal_interstitial");
                config.initialInterstitialInterval = value;
                // The log shows what getInitialInterstitialInterval() returns, not the raw JSON
                // number, so it reflects whatever that getter derives from the field just set.
                SettingLogger.logValue("interval_awal_interstitial", String.valueOf(config.getInitialInterstitialInterval()));
            } else {
                SettingLogger.logDefault("interval_awal_interstitial", String.valueOf(config.getInitialInterstitialInterval()));
            }
            if (json.has("ad_network_order")) {
                // The order is stored as one string, as given; no splitting or checking of network
                // names happens here.
                String value = json.getString("ad_network_order");
                config.adNetworkOrder = value;
                SettingLogger.logValue("ad_network_order", String.valueOf(value));
            } else {
                SettingLogger.logDefault("ad_network_order", String.valueOf(config.adNetworkOrder));
            }
            if (json.has("live_version_code")) {
                int value = json.getInt("live_version_code");
                config.liveVersionCode = value;
                SettingLogger.logValue("live_version_code", String.valueOf(value));
            } else {
                SettingLogger.logDefault("live_version_code", String.valueOf(config.liveVersionCode));
            }
            if (json.has("init_ads_mode")) {
                String value = json.getString("init_ads_mode");
                config.initAdsMode = value;
                SettingLogger.logValue("init_ads_mode", String.valueOf(value));
            } else {
                SettingLogger.logDefault("init_ads_mode", String.valueOf(config.initAdsMode));
            }
            if (json.has("interstitial_type")) {
                String value = json.getString("interstitial_type");
                config.interstitialType = value;
                SettingLogger.logValue("interstitial_type", String.valueOf(value));
            } else {
                SettingLogger.logDefault("interstitial_type", String.valueOf(config.interstitialType));
            }
            if (json.has("app_live_store")) {
                String value = json.getString("app_live_store");
                config.appLiveStore = value;
                SettingLogger.logValue("app_live_store", String.valueOf(value));
            } else {
                SettingLogger.logDefault("app_live_store", String.valueOf(config.appLiveStore));
            }
            if (json.has("splash_ad")) {
                String value = json.getString("splash_ad");
                config.splashAd = value;
                SettingLogger.logValue("splash_ad", String.valueOf(value));
            } else {
                SettingLogger.logDefault("splash_ad", String.valueOf(config.splashAd));
            }
            // Ad unit values are copied as given; an empty string in the JSON replaces the default
            // like any other value.
            if (json.has("banner_ad")) {
                String value = json.getString("banner_ad");
                config.bannerAd = value;
                SettingLogger.logValue("banner_ad", String.valueOf(value));
            } else {
                SettingLogger.logDefault("banner_ad", String.valueOf(config.bannerAd));
            }
            if (json.has("mrec_ad")) {
                String value = json.getString("mrec_ad");
                config.mrecAd = value;
                SettingLogger.logValue("mrec_ad", String.valueOf(value));
            } else {
                SettingLogger.logDefault("mrec_ad", String.valueOf(config.mrecAd));
            }
            if (json.has("inter_ad")) {
                String value = json.getString("inter_ad");
                config.interAd = value;
                SettingLogger.logValue("inter_ad", String.valueOf(value));
            } else {
                SettingLogger.logDefault("inter_ad", String.valueOf(config.interAd));
            }
            if (json.has("native_ad")) {
                String value = json.getString("native_ad");
                config.nativeAd = value;
                SettingLogger.logValue("native_ad", String.valueOf(value));
            } else {
                SettingLogger.logDefault("native_ad", String.valueOf(config.nativeAd));
            }
            if (json.has("open_ad")) {
                String value = json.getString("open_ad");
                config.openAd = value;
                SettingLogger.logValue("open_ad", String.valueOf(value));
            } else {
                SettingLogger.logDefault("open_ad", String.valueOf(config.openAd));
            }
            if (json.has("open_ad_min_time")) {
                // No range check is applied, so zero or negative times are stored as given.
                int value = json.getInt("open_ad_min_time");
                config.openAdMinTime = value;
                SettingLogger.logValue("open_ad_min_time", String.valueOf(value));
            } else {
                SettingLogger.logDefault("open_ad_min_time", String.valueOf(config.openAdMinTime));
            }
            if (json.has("inter_ad_show_now_min_time")) {
                int value = json.getInt("inter_ad_show_now_min_time");
                config.interAdShowNowMinTime = value;
                SettingLogger.logValue("inter_ad_show_now_min_time", String.valueOf(value));
            } else {
                SettingLogger.logDefault("inter_ad_show_now_min_time", String.valueOf(config.interAdShowNowMinTime));
            }
            if (json.has("shopee_aff")) {
                String value = json.getString("shopee_aff");
                config.shopeeAffiliate = value;
                SettingLogger.logValue("shopee_aff", String.valueOf(value));
            } else {
                SettingLogger.logDefault("shopee_aff", String.valueOf(config.shopeeAffiliate));
            }
            if (json.has("banner_native_with_loading_indicator")) {
                boolean value = json.getBoolean("banner_native_with_loading_indicator");
                config.bannerNativeWithLoadingIndicator = value;
                SettingLogger.logValue("banner_native_with_loading_indicator", String.valueOf(value));
            } else {
                SettingLogger.logDefault("banner_native_with_loading_indicator", String.valueOf(config.bannerNativeWithLoadingIndicator));
            }
            if (json.has("add_intro_menu_activity")) {
                boolean value = json.getBoolean("add_intro_menu_activity");
                config.addIntroMenuActivity = value;
                SettingLogger.logValue("add_intro_menu_activity", String.valueOf(value));
            } else {
                SettingLogger.logDefault("add_intro_menu_activity", String.valueOf(config.addIntroMenuActivity));
            }
            if (json.has("show_credit_info")) {
                boolean value = json.getBoolean("show_credit_info");
                config.showCreditInfo = value;
                SettingLogger.logValue("show_credit_info", String.valueOf(value));
            } else {
                SettingLogger.logDefault("show_credit_info", String.valueOf(config.showCreditInfo));
            }
            if (json.has("switch_ads_type")) {
                String value = json.getString("switch_ads_type");
                config.switchAdsType = value;
                SettingLogger.logValue("switch_ads_type", String.valueOf(value));
            } else {
                SettingLogger.logDefault("switch_ads_type", String.valueOf(config.switchAdsType));
            }
            // Integer settings in this parser are all handled alike: present means overwritten,
            // absent means the AppConfig default stays and is logged.
            if (json.has("init_all_ads_time")) {
                int value = json.getInt("init_all_ads_time");
                config.initAllAdsTime = value;
                SettingLogger.logValue("init_all_ads_time", String.valueOf(value));
            } else {
                SettingLogger.logDefault("init_all_ads_time", String.valueOf(config.initAllAdsTime));
            }
            if (json.has("show_open_ad_when_app_at_background_at_min_time")) {
                int value = json.getInt("show_open_ad_when_app_at_background_at_min_time");
                config.backgroundOpenAdMinTime = value;
                SettingLogger.logValue("show_open_ad_when_app_at_background_at_min_time", String.valueOf(value));
            } else {
                SettingLogger.logDefault("show_open_ad_when_app_at_background_at_min_time", String.valueOf(config.backgroundOpenAdMinTime));
            }
            if (json.has("use_temporary_disable_open_ad")) {
                boolean value = json.getBoolean("use_temporary_disable_open_ad");
                config.useTemporaryDisableOpenAd = value;
                SettingLogger.logValue("use_temporary_disable_open_ad", String.valueOf(value));
            } else {
                SettingLogger.logDefault("use_temporary_disable_open_ad", String.valueOf(config.useTemporaryDisableOpenAd));
            }
            if (json.has("credit_link_when_click_open_browser")) {
                boolean value = json.getBoolean("credit_link_when_click_open_browser");
                config.creditLinkOpensBrowser = value;
                SettingLogger.logValue("credit_link_when_click_open_browser", String.valueOf(value));
            } else {
                SettingLogger.logDefault("credit_link_when_click_open_browser", String.valueOf(config.creditLinkOpensBrowser));
            }
            if (json.has("hide_credit_button_when_app_not_live_playstore")) {
                boolean value = json.getBoolean("hide_credit_button_when_app_not_live_playstore");
                config.hideCreditButtonWhenNotLive = value;
                SettingLogger.logValue("hide_credit_button_when_app_not_live_playstore", String.valueOf(value));
            } else {
                SettingLogger.logDefault("hide_credit_button_when_app_not_live_playstore", String.valueOf(config.hideCreditButtonWhenNotLive));
            }
            if (json.has("open_ad_type")) {
                String value = json.getString("open_ad_type");
                config.openAdType = value;
                SettingLogger.logValue("open_ad_type", String.valueOf(value));
            } else {
                SettingLogger.logDefault("open_ad_type", String.valueOf(config.openAdType));
            }
            if (json.has("enable_cached_ad")) {
                boolean value = json.getBoolean("enable_cached_ad");
                config.cachedAdEnabled = value;
                SettingLogger.logValue("enable_cached_ad", String.valueOf(value));
            } else {
                SettingLogger.logDefault("enable_cached_ad", String.valueOf(config.cachedAdEnabled));
            }
            // This and the later flags are only stored and logged; nothing in this parser acts on
            // them, so their effect depends on the code that reads AppConfig.
            if (json.has("make_app_crash")) {
                boolean value = json.getBoolean("make_app_crash");
                config.makeAppCrash = value;
                SettingLogger.logValue("make_app_crash", String.valueOf(value));
            } else {
                SettingLogger.logDefault("make_app_crash", String.valueOf(config.makeAppCrash));
            }
            if (json.has("make_app_under_maintenance")) {
                boolean value = json.getBoolean("make_app_under_maintenance");
                config.makeAppUnderMaintenance = value;
                SettingLogger.logValue("make_app_under_maintenance", String.valueOf(value));
            } else {
                SettingLogger.logDefault("make_app_under_maintenance", String.valueOf(config.makeAppUnderMaintenance));
            }
            if (json.has("redirect_app_to")) {
                String value = json.getString("redirect_app_to");
                config.redirectAppTo = value;
                SettingLogger.logValue("redirect_app_to", String.valueOf(value));
            } else {
                SettingLogger.logDefault("redirect_app_to", String.valueOf(config.redirectAppTo));
            }
            // The key name comes from the config instance, so changing useSwitchAdsKey in
            // AppConfig changes which JSON key is read and which name is logged.
            if (json.has(config.useSwitchAdsKey)) {
                boolean value = json.getBoolean(config.useSwitchAdsKey);
                config.useSwitchAds = value;
                SettingLogger.logValue(config.useSwitchAdsKey, String.valueOf(value));
            } else {
                SettingLogger.logDefault(config.useSwitchAdsKey, String.valueOf(config.useSwitchAds));
            }
            if (json.has("make_app_blank")) {
                boolean value = json.getBoolean("make_app_blank");
                config.makeAppBlank = value;
                SettingLogger.logValue("make_app_blank", String.valueOf(value));
            } else {
                SettingLogger.logDefault("make_app_blank", String.valueOf(config.makeAppBlank));
            }
            // The list key is also taken from AppConfig; if that key holds something other than an
            // array, getJSONArray throws and the parse returns null.
            if (json.has(config.blockedLocalesKey)) {
                ArrayList<String> list = new ArrayList<>();
                int index = 0;
                // The array is fetched again on each pass and compared against its length, so the
                // loop visits indices 0 to length-1 in order.
                while (index < json.getJSONArray(config.blockedLocalesKey).length()) {
                    list.add(json.getJSONArray(config.blockedLocalesKey).getString(index));
                    index++;
                }
                // The parsed list replaces the default as a whole rather than being merged with
                // it; an empty JSON array yields an empty list.
                config.blockedLocales = list;
                // Logged in ArrayList's toString form; for example, ["a","b"] logs as "[a, b]".
                SettingLogger.logValue(config.blockedLocalesKey, String.valueOf(list));
            } else {
                SettingLogger.logDefault(config.blockedLocalesKey, String.valueOf(config.blockedLocales));
            }
            // Like the other key-driven entries, the JSON key name depends on the checkLocaleKey
            // value the config was built with.
            if (json.has(config.checkLocaleKey)) {
                boolean value = json.getBoolean(config.checkLocaleKey);
                config.checkLocale = value;
                SettingLogger.logValue(config.checkLocaleKey, String.valueOf(value));
            } else {
                SettingLogger.logDefault(config.checkLocaleKey, String.valueOf(config.checkLocale));
            }
            if (json.has("enable_activity_maintenance_with_ads")) {
                boolean value = json.getBoolean("enable_activity_maintenance_with_ads");
                config.maintenanceActivityWithAds = value;
                SettingLogger.logValue("enable_activity_maintenance_with_ads", String.valueOf(value));
            } else {
                SettingLogger.logDefault("enable_activity_maintenance_with_ads", String.valueOf(config.maintenanceActivityWithAds));
            }
            // Last key handled; keys in the JSON that are not listed above are ignored without any
            // log line.
            if (json.has("make_app_crash_when_app_not_live_at_play_store")) {
                boolean value = json.getBoolean("make_app_crash_when_app_not_live_at_play_store");
                config.crashWhenNotLiveOnPlayStore = value;
                SettingLogger.logValue("make_app_crash_when_app_not_live_at_play_store", String.valueOf(value));
            } else {
                SettingLogger.logDefault("make_app_crash_when_app_not_live_at_play_store", String.valueOf(config.crashWhenNotLiveOnPlayStore));
            }
            // Reached only after every key has been handled without an exception.
            SettingLogger.log("----END SETTING_JSON_READER LOG----");
            return config;
        } catch (JSONException e) {
            // Callers must check for null; a failure while reading any single key loses all
            // settings.
            return null;
        }
    }

    /**
     * Only stores the text; parsing and any errors are deferred to parseSettings.
     */
    public SettingsParser(String jsonText) {
        this.jsonText = jsonText;
    }
}
