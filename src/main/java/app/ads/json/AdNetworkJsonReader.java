/*
 * Reads a JSON array of ad network objects into a list of AdConfig, one entry per element in array
 * order. Key names come from each fresh AdConfig instance, and a field is overwritten only when
 * its key is present, so an absent key keeps the value AdConfig starts with. Each value read, and
 * each starting value kept, is logged inside begin and end marker lines for that element. A
 * JSONException from malformed text, a non-object element or a value of the wrong type drops the
 * whole list and returns null, which AdConfigParser treats as a failure.
 */
package app.ads.json;

import logging.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AdConfig;

public final class AdNetworkJsonReader extends Logger {
    /**
     * Text parsed on each parseAdNetworks call; it is public and can be replaced between calls.
     */
    public String jsonText;

    public AdNetworkJsonReader(String text) {
        this.jsonText = text;
    }

    /**
     * An empty array "[]" yields an empty list, not null, so AdConfigParser still builds a
     * response with no networks.
     */
    public final ArrayList<AdConfig> parseAdNetworks() {
        try {
            JSONArray array = new JSONArray(this.jsonText);
            ArrayList<AdConfig> list = new ArrayList<>();
            for (int index = 0; index < array.length(); ++index) {
                // A fresh AdConfig per element keeps values from one network from carrying into
                // the next when keys are absent.
                AdConfig adNetworkModel = new AdConfig();
                // Throws JSONException if an element is not an object, for example the array [1].
                JSONObject object = array.getJSONObject(index);
                Logger.logLine("\n");
                Logger.logLine("----BEGINING AD_NETWORK_JSON_READER----");
                if (object.has(adNetworkModel.nameKey)) {
                    adNetworkModel.name = object.getString(adNetworkModel.nameKey);
                    Logger.logValue(adNetworkModel.nameKey, adNetworkModel.name);
                } else {
                    // Logs the starting value, which stays in the field.
                    Logger.logDefault(adNetworkModel.nameKey, adNetworkModel.name);
                }

                if (object.has(adNetworkModel.percentKey)) {
                    // getInt also accepts a numeric string such as "50"; a value that cannot be
                    // read as a number throws and drops every entry parsed so far.
                    adNetworkModel.percent = object.getInt(adNetworkModel.percentKey);
                    Logger.logValue(adNetworkModel.percentKey, String.valueOf(adNetworkModel.percent));
                } else {
                    Logger.logDefault(adNetworkModel.percentKey, String.valueOf(adNetworkModel.percent));
                }

                if (object.has(adNetworkModel.appIdKey)) {
                    // getString coerces non-string values, so a number 123 is stored as "123".
                    adNetworkModel.appId = object.getString(adNetworkModel.appIdKey);
                    // String.valueOf prints "null" when the field's value is null.
                    Logger.logValue(adNetworkModel.appIdKey, String.valueOf(adNetworkModel.appId));
                } else {
                    Logger.logDefault(adNetworkModel.appIdKey, String.valueOf(adNetworkModel.appId));
                }

                if (object.has(adNetworkModel.interstitialIdKey)) {
                    adNetworkModel.interstitialId = object.getString(adNetworkModel.interstitialIdKey);
                    Logger.logValue(adNetworkModel.interstitialIdKey, String.valueOf(adNetworkModel.interstitialId));
                } else {
                    Logger.logDefault(adNetworkModel.interstitialIdKey, String.valueOf(adNetworkModel.interstitialId));
                }

                if (object.has(adNetworkModel.bannerIdKey)) {
                    adNetworkModel.bannerId = object.getString(adNetworkModel.bannerIdKey);
                    Logger.logValue(adNetworkModel.bannerIdKey, String.valueOf(adNetworkModel.bannerId));
                } else {
                    Logger.logDefault(adNetworkModel.bannerIdKey, String.valueOf(adNetworkModel.bannerId));
                }

                if (object.has(adNetworkModel.mrecIdKey)) {
                    adNetworkModel.mrecId = object.getString(adNetworkModel.mrecIdKey);
                    Logger.logValue(adNetworkModel.mrecIdKey, String.valueOf(adNetworkModel.mrecId));
                } else {
                    Logger.logDefault(adNetworkModel.mrecIdKey, String.valueOf(adNetworkModel.mrecId));
                }

                if (object.has(adNetworkModel.nativeIdKey)) {
                    adNetworkModel.nativeId = object.getString(adNetworkModel.nativeIdKey);
                    Logger.logValue(adNetworkModel.nativeIdKey, String.valueOf(adNetworkModel.nativeId));
                } else {
                    Logger.logDefault(adNetworkModel.nativeIdKey, String.valueOf(adNetworkModel.nativeId));
                }

                if (object.has(adNetworkModel.openAdIdKey)) {
                    // The key read here is openAdIdKey, but the value goes to openAdUnitId.
                    adNetworkModel.openAdUnitId = object.getString(adNetworkModel.openAdIdKey);
                    Logger.logValue(adNetworkModel.openAdIdKey, String.valueOf(adNetworkModel.openAdUnitId));
                } else {
                    Logger.logDefault(adNetworkModel.openAdIdKey, String.valueOf(adNetworkModel.openAdUnitId));
                }

                if (object.has(adNetworkModel.splashEnabledKey)) {
                    // getBoolean accepts a JSON boolean or the string "true" or "false"; anything
                    // else throws and fails the whole list.
                    adNetworkModel.splashEnabled = object.getBoolean(adNetworkModel.splashEnabledKey);
                    Logger.logValue(adNetworkModel.splashEnabledKey, String.valueOf(adNetworkModel.splashEnabled));
                } else {
                    Logger.logDefault(adNetworkModel.splashEnabledKey, String.valueOf(adNetworkModel.splashEnabled));
                }

                if (object.has(adNetworkModel.mustLiveAtStoreKey)) {
                    adNetworkModel.mustLiveAtStore = object.getBoolean(adNetworkModel.mustLiveAtStoreKey);
                    Logger.logValue(adNetworkModel.mustLiveAtStoreKey, String.valueOf(adNetworkModel.mustLiveAtStore));
                } else {
                    Logger.logDefault(adNetworkModel.mustLiveAtStoreKey, String.valueOf(adNetworkModel.mustLiveAtStore));
                }

                if (object.has(adNetworkModel.timeoutKey)) {
                    // Same int rules as percent: "timeout": 3000 is stored as 3000, and a missing
                    // key keeps AdConfig's starting timeout.
                    adNetworkModel.timeout = object.getInt(adNetworkModel.timeoutKey);
                    Logger.logValue(adNetworkModel.timeoutKey, String.valueOf(adNetworkModel.timeout));
                } else {
                    Logger.logDefault(adNetworkModel.timeoutKey, String.valueOf(adNetworkModel.timeout));
                }

                if (object.has(adNetworkModel.heightKey)) {
                    adNetworkModel.height = object.getInt(adNetworkModel.heightKey);
                    Logger.logValue(adNetworkModel.heightKey, String.valueOf(adNetworkModel.height));
                } else {
                    Logger.logDefault(adNetworkModel.heightKey, String.valueOf(adNetworkModel.height));
                }

                if (object.has(adNetworkModel.waitForInitKey)) {
                    adNetworkModel.waitForInit = object.getBoolean(adNetworkModel.waitForInitKey);
                    Logger.logValue(adNetworkModel.waitForInitKey, String.valueOf(adNetworkModel.waitForInit));
                } else {
                    Logger.logDefault(adNetworkModel.waitForInitKey, String.valueOf(adNetworkModel.waitForInit));
                }

                if (object.has(adNetworkModel.adTypeKey)) {
                    adNetworkModel.adType = object.getString(adNetworkModel.adTypeKey);
                    Logger.logValue(adNetworkModel.adTypeKey, String.valueOf(adNetworkModel.adType));
                } else {
                    Logger.logDefault(adNetworkModel.adTypeKey, String.valueOf(adNetworkModel.adType));
                }

                if (object.has(adNetworkModel.labelKey)) {
                    adNetworkModel.label = object.getString(adNetworkModel.labelKey);
                    Logger.logValue(adNetworkModel.labelKey, String.valueOf(adNetworkModel.label));
                } else {
                    Logger.logDefault(adNetworkModel.labelKey, String.valueOf(adNetworkModel.label));
                }

                Logger.logLine("----END AD_NETWORK_JSON_READER----");
                Logger.logLine("\n");
                // Added only after every field is read, so an element that throws midway never
                // reaches the list.
                list.add(adNetworkModel);
            }

            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
