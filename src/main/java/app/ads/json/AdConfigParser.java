/*
 * Turns an ads configuration JSON string into an AdConfigResponse holding one AppConfig and a list
 * of AdConfig entries. The root must hold an "ads" object, and that object must hold a "settings"
 * object and an "ad_network" array. Each part is turned back into a string and handed to
 * SettingsParser or AdNetworkJsonReader. A missing key, a JSON error or a null from either reader
 * logs an error and yields null, so callers get either a complete response or null.
 */
package app.ads.json;

import android.util.Log;

import logging.Logger;

import app.ads5.AdConfigResponse;

import config.AdConfig;
import config.AppConfig;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigParser extends Logger {
    public static AdConfigResponse config;

    /**
     * Requires a non-null json, since isEmpty is called on it first; an empty string returns null
     * without logging anything.
     */
    public static AdConfigResponse parse(String json) {
        if (!json.isEmpty()) {
            try {
                JSONObject root = new JSONObject(json);
                if (root.has("ads")) {
                    JSONObject ads = root.getJSONObject("ads");
                    if (ads.has("settings")) {
                        JSONObject setObj = ads.getJSONObject("settings");
                        AppConfig settingsModel = (new SettingsParser(setObj.toString())).parseSettings();
                        if (settingsModel == null) {
                            Logger.logError("Gagal baca json : getSettingsModel == null");
                            return null;
                        } else if (ads.has("ad_network")) {
                            JSONArray netArr = ads.getJSONArray("ad_network");
                            ArrayList<AdConfig> netList = (new AdNetworkJsonReader(netArr.toString())).parseAdNetworks();
                            if (netList == null) {
                                Logger.logError("Gagal baca json : getListAdNetworkModel == null");
                                return null;
                            } else {
                                Log.i("logadsjson", "Baca json sukses!");
                                AdConfigResponse response = new AdConfigResponse();
                                response.appConfig = settingsModel;
                                response.adConfigs = netList;
                                return response;
                            }
                        } else {
                            Logger.logError("Gagal baca json : key 'ad_network' tidak ditemukan");
                            return null;
                        }
                    } else {
                        Logger.logError("Gagal baca json : key 'settings' tidak ditemukan");
                        return null;
                    }
                } else {
                    Logger.logError("Gagal baca json : key 'ads' tidak ditemukan");
                    return null;
                }
            } catch (JSONException e) {
                Logger.logError(new StringBuilder("Gagal baca json : ").append(e.getMessage()).toString());
                return null;
            }
        } else {
            return null;
        }
    }
}
