package config;

import java.util.ArrayList;

/**
 * The "ads"/"settings" object of the settings JSON, filled by SettingsParser: each field is read from
 * the JSON key named in its comment, and an absent key keeps the default below.
 */
public final class AppConfig {
    /** app_id_onesignal: "off", else only logged (no OneSignal library). */
    public String oneSignalAppId = "off";
    /** interval_interstitial: an interstitial every this many guide opens (must not be 0). */
    public int interstitialInterval = 1;
    /** enable_dialog_exit_ads. */
    public boolean exitDialogAdsEnabled = false;
    /** rate_dialog_count: the rate dialog shows at this action count; -1 = never. */
    public int rateDialogCount = -1;
    /** interval_awal_interstitial: the first interstitial at this guide open (must not be 0). */
    public int initialInterstitialInterval = 1;
    /** ad_network_order: "percent_order" = weighted random order, else by weight, highest first. */
    public String adNetworkOrder = "big_order";
    /** live_version_code: ads stay off while the app's version code is above it; -1 = no check. */
    public int liveVersionCode = -1;
    /** init_ads_mode: "all" starts every network's SDK before the app goes on; else each SDK at its first load. */
    public String initAdsMode = "auto";
    /** interstitial_type: "las" (load and show), "lap", "lap_no_timer" (precached). */
    public String interstitialType = "las";
    /** app_live_store: "true"/"false" override the store check; else the check decides. */
    public String appLiveStore = "auto";
    /** splash_ad, banner_ad, mrec_ad, inter_ad, native_ad, open_ad: the network to try first, or "auto". */
    public String splashAd = "auto";
    /**
     * Like splashAd, each of these takes a network name or "auto".
     */
    public String bannerAd = "auto";
    public String mrecAd = "auto";
    public String interAd = "auto";
    public String nativeAd = "auto";
    public String openAd = "auto";
    /** open_ad_min_time: seconds between two app-open ads. */
    public int openAdMinTime = 0;
    /** inter_ad_show_now_min_time (seconds). */
    public int interAdShowNowMinTime = 0;
    /** shopee_aff: link opened on exit, or "off". */
    public String shopeeAffiliate = "off";
    /** banner_native_with_loading_indicator: a spinner in the ad placeholder. */
    public boolean bannerNativeWithLoadingIndicator = false;
    /** add_intro_menu_activity. */
    public boolean addIntroMenuActivity = false;
    /** show_credit_info. */
    public boolean showCreditInfo = false;
    /** switch_ads_type: only_banner, banner_native_linear, only_native, native_banner_linear, banner_native_mix, native_banner_mix. */
    public String switchAdsType = "native_banner_linear";
    /** init_all_ads_time: seconds the "all" initialisation waits. */
    public int initAllAdsTime = 5;
    /** show_open_ad_when_app_at_background_at_min_time: seconds in background before an app-open ad. */
    public int backgroundOpenAdMinTime = 0;
    /** use_temporary_disable_open_ad. */
    public boolean useTemporaryDisableOpenAd = false;
    /** credit_link_when_click_open_browser. */
    public boolean creditLinkOpensBrowser = false;
    /** hide_credit_button_when_app_not_live_playstore. */
    public boolean hideCreditButtonWhenNotLive = false;
    /** open_ad_type: "las", "lap_no_timer", else precache then show. */
    public String openAdType = "lap";
    /** enable_cached_ad: list ads keep their loaded views. */
    public boolean cachedAdEnabled = false;
    /** make_app_crash. */
    public boolean makeAppCrash = false;
    /** make_app_under_maintenance. */
    public boolean makeAppUnderMaintenance = false;
    /** redirect_app_to: an http link the app opens instead of starting, or "off". */
    public String redirectAppTo = "off";
    /** Read from the key in useSwitchAdsKey: list ads load through the switch slots (switch_ads_type). */
    public String useSwitchAdsKey = "use_switch_ads";
    /**
     * False by default, so list ads skip the switch slots unless the JSON turns them on.
     */
    public boolean useSwitchAds = false;
    /** make_app_blank. */
    public boolean makeAppBlank = false;
    /** Read from the key in blockedLocalesKey: country codes the app refuses to run in, when checkLocale is set. */
    public String blockedLocalesKey = "blocked_locales";
    /**
     * Starts empty rather than null, so it can be read without a null check when the key is
     * absent.
     */
    public ArrayList<String> blockedLocales = new ArrayList<>();
    /** Read from the key in checkLocaleKey: check the country against blockedLocales. */
    public String checkLocaleKey = "check_locale";
    public boolean checkLocale = false;
    /** enable_activity_maintenance_with_ads: the splash opens the maintenance screen. */
    public boolean maintenanceActivityWithAds = false;
    /** make_app_crash_when_app_not_live_at_play_store: offline → dialog; not live at the store → stop. */
    public boolean crashWhenNotLiveOnPlayStore = false;

    /**
     * Returns the stored value as is; the JSON must keep it non-zero, as its field comment says.
     */
    public int getInitialInterstitialInterval() {
        return initialInterstitialInterval;
    }
}
