package config;

/**
 * One entry of "ads"/"ad_network" in the settings JSON: an ad network (its name starts with "admob" or
 * "fan"), its share of the network order and its unit ids. Each key field (key1, numberKey1, textKey2, ...)
 * holds the JSON key that AdNetworkJsonReader reads into the value field below it; an absent key keeps
 * the default.
 * An id "off" turns that ad format off for the network; an app id "off" turns the network off.
 */
public final class AdConfig {
    public final String key1 = "name";
    public String name = "";

    /** Weight in the network order; 0 leaves the network out. */
    public final String numberKey1 = "percent";
    public int percent = 0;

    public final String textKey2 = "app_id";
    public String appId = "off";

    /** Interstitial unit id (AdMob) or placement id (Audience Network). */
    public final String textKey3 = "interstitial_id";
    public String unitId = "off";

    public final String textKey4 = "banner_id";
    public String bannerId = "off";

    public final String textKey5 = "mrec_id";
    public String mrecId = "off";

    public final String textKey6 = "native_id";
    public String nativeAppId = "off";

    public final String textKey7 = "open_ad_id";
    public String openAdUnitId = "off";

    public final String flagKey1 = "splash_enabled";
    public boolean splashEnabled = false;

    public final String flagKey2 = "must_live_at_store";
    public boolean mustLiveAtStore = false;

    /** Load and SDK-init time-out, in seconds. */
    public final String numberKey2 = "timeout";
    public int timeout = 5;

    /** Banner height (dp). */
    public final String numberKey3 = "height";
    public int height = 50;

    /** Whether a load waits for the SDK's initialisation to complete. */
    public final String flagKey3 = "wait_for_init";
    public boolean waitForInit = false;

    /** Splash and app-open ad format: "interstitial", else an app-open ad. */
    public final String textKey8 = "ad_type";
    public String adType = "interstitial";

    /** "label": free text, read by nothing. */
    public final String textKey9 = "label";
    public String text9 = "";
}
