package config;

/**
 * One entry of "ads"/"ad_network" in the settings JSON: an ad network (its name starts with "admob" or
 * "fan"), its share of the network order and its unit ids. Each key field (nameKey, percentKey, appIdKey, ...)
 * holds the JSON key that AdNetworkJsonReader reads into the value field below it; an absent key keeps
 * the default.
 * An id "off" turns that ad format off for the network; an app id "off" turns the network off.
 */
public final class AdConfig {
    /**
     * Key fields are final; parsing changes only the value fields.
     */
    public final String nameKey = "name";
    public String name = "";

    /** Weight in the network order; 0 leaves the network out. */
    public final String percentKey = "percent";
    public int percent = 0;

    public final String appIdKey = "app_id";
    /**
     * Defaults to "off", so an entry with no app_id turns its network off.
     */
    public String appId = "off";

    /** Interstitial unit id (AdMob) or placement id (Audience Network). */
    public final String interstitialIdKey = "interstitial_id";
    /**
     * Every unit id defaults to "off", so a format missing from the JSON stays off for this
     * network.
     */
    public String interstitialId = "off";

    public final String bannerIdKey = "banner_id";
    public String bannerId = "off";

    public final String mrecIdKey = "mrec_id";
    public String mrecId = "off";

    public final String nativeIdKey = "native_id";
    public String nativeId = "off";

    public final String openAdIdKey = "open_ad_id";
    public String openAdUnitId = "off";

    public final String splashEnabledKey = "splash_enabled";
    public boolean splashEnabled = false;

    public final String mustLiveAtStoreKey = "must_live_at_store";
    public boolean mustLiveAtStore = false;

    /** Load and SDK-init time-out, in seconds. */
    public final String timeoutKey = "timeout";
    public int timeout = 5;

    /** Banner height (dp). */
    public final String heightKey = "height";
    public int height = 50;

    /** Whether a load waits for the SDK's initialisation to complete. */
    public final String waitForInitKey = "wait_for_init";
    public boolean waitForInit = false;

    /** Splash and app-open ad format: "interstitial", else an app-open ad. */
    public final String adTypeKey = "ad_type";
    public String adType = "interstitial";

    /** "label": free text, read by nothing. */
    public final String labelKey = "label";
    public String label = "";
}
