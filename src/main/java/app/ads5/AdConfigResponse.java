package app.ads5;

import java.util.List;

import config.AdConfig;
import config.AppConfig;

/**
 * The parsed "ads" part of the settings JSON: its "settings" object and its "ad_network" list.
 */
public final class AdConfigResponse {
    public AppConfig appConfig;
    /**
     * One AdConfig per "ad_network" entry; both fields stay null until assigned.
     */
    public List<AdConfig> adConfigs;
}
