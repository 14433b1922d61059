package app.ads.json;

import logging.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AdConfig;

public final class AdNetworkJsonReader extends Logger {
    public String jsonText;

    public AdNetworkJsonReader(String text) {
        this.jsonText = text;
    }

    /**
     * Returns one AdConfig per array element, in array order. An empty array gives an empty list,
     * not null. Any JSONException discards everything already read and returns null, which callers
     * treat as failure. This covers malformed text, an element that is not an object, or a value
     * of the wrong type.
     */
    public final ArrayList parseAdNetworks() {
        try {
            JSONArray array = new JSONArray(this.jsonText);
            ArrayList list = new ArrayList();
            for (int index = 0; index < array.length(); ++index) {
                // A fresh AdConfig per element supplies both the key names and the defaults kept
                // for missing keys.
                AdConfig adNetworkModel = new AdConfig();
                JSONObject object = array.getJSONObject(index);
                Logger.logLine("\n");
                Logger.logLine("----BEGINING AD_NETWORK_JSON_READER----");
                // An absent key leaves the model's default in place and logs it as a default
                // instead of failing.
                if (object.has(adNetworkModel.key1)) {
                    adNetworkModel.name = object.getString(adNetworkModel.key1);
                    Logger.logValue(adNetworkModel.key1, adNetworkModel.name);
                } else {
                    Logger.logDefault(adNetworkModel.key1, adNetworkModel.name);
                }

                if (object.has(adNetworkModel.numberKey1)) {
                    // getInt accepts a number or a numeric string. Any other type throws and fails
                    // the whole parse.
                    adNetworkModel.percent = object.getInt(adNetworkModel.numberKey1);
                    Logger.logValue(adNetworkModel.numberKey1, String.valueOf(adNetworkModel.percent));
                } else {
                    Logger.logDefault(adNetworkModel.numberKey1, String.valueOf(adNetworkModel.percent));
                }

                if (object.has(adNetworkModel.textKey2)) {
                    adNetworkModel.appId = object.getString(adNetworkModel.textKey2);
                    Logger.logValue(adNetworkModel.textKey2, String.valueOf(adNetworkModel.appId));
                } else {
                    Logger.logDefault(adNetworkModel.textKey2, String.valueOf(adNetworkModel.appId));
                }

                if (object.has(adNetworkModel.textKey3)) {
                    adNetworkModel.unitId = object.getString(adNetworkModel.textKey3);
                    Logger.logValue(adNetworkModel.textKey3, String.valueOf(adNetworkModel.unitId));
                } else {
                    Logger.logDefault(adNetworkModel.textKey3, String.valueOf(adNetworkModel.unitId));
                }

                if (object.has(adNetworkModel.textKey4)) {
                    adNetworkModel.bannerId = object.getString(adNetworkModel.textKey4);
                    Logger.logValue(adNetworkModel.textKey4, String.valueOf(adNetworkModel.bannerId));
                } else {
                    Logger.logDefault(adNetworkModel.textKey4, String.valueOf(adNetworkModel.bannerId));
                }

                if (object.has(adNetworkModel.textKey5)) {
                    adNetworkModel.mrecId = object.getString(adNetworkModel.textKey5);
                    Logger.logValue(adNetworkModel.textKey5, String.valueOf(adNetworkModel.mrecId));
                } else {
                    Logger.logDefault(adNetworkModel.textKey5, String.valueOf(adNetworkModel.mrecId));
                }

                if (object.has(adNetworkModel.textKey6)) {
                    adNetworkModel.nativeAppId = object.getString(adNetworkModel.textKey6);
                    Logger.logValue(adNetworkModel.textKey6, String.valueOf(adNetworkModel.nativeAppId));
                } else {
                    Logger.logDefault(adNetworkModel.textKey6, String.valueOf(adNetworkModel.nativeAppId));
                }

                if (object.has(adNetworkModel.textKey7)) {
                    adNetworkModel.openAdUnitId = object.getString(adNetworkModel.textKey7);
                    Logger.logValue(adNetworkModel.textKey7, String.valueOf(adNetworkModel.openAdUnitId));
                } else {
                    Logger.logDefault(adNetworkModel.textKey7, String.valueOf(adNetworkModel.openAdUnitId));
                }

                if (object.has(adNetworkModel.flagKey1)) {
                    // getBoolean accepts a boolean or the strings "true" and "false". Anything
                    // else throws and fails the whole parse.
                    adNetworkModel.splashEnabled = object.getBoolean(adNetworkModel.flagKey1);
                    Logger.logValue(adNetworkModel.flagKey1, String.valueOf(adNetworkModel.splashEnabled));
                } else {
                    Logger.logDefault(adNetworkModel.flagKey1, String.valueOf(adNetworkModel.splashEnabled));
                }

                if (object.has(adNetworkModel.flagKey2)) {
                    adNetworkModel.mustLiveAtStore = object.getBoolean(adNetworkModel.flagKey2);
                    Logger.logValue(adNetworkModel.flagKey2, String.valueOf(adNetworkModel.mustLiveAtStore));
                } else {
                    Logger.logDefault(adNetworkModel.flagKey2, String.valueOf(adNetworkModel.mustLiveAtStore));
                }

                if (object.has(adNetworkModel.numberKey2)) {
                    adNetworkModel.timeout = object.getInt(adNetworkModel.numberKey2);
                    Logger.logValue(adNetworkModel.numberKey2, String.valueOf(adNetworkModel.timeout));
                } else {
                    Logger.logDefault(adNetworkModel.numberKey2, String.valueOf(adNetworkModel.timeout));
                }

                if (object.has(adNetworkModel.numberKey3)) {
                    adNetworkModel.height = object.getInt(adNetworkModel.numberKey3);
                    Logger.logValue(adNetworkModel.numberKey3, String.valueOf(adNetworkModel.height));
                } else {
                    Logger.logDefault(adNetworkModel.numberKey3, String.valueOf(adNetworkModel.height));
                }

                if (object.has(adNetworkModel.flagKey3)) {
                    adNetworkModel.waitForInit = object.getBoolean(adNetworkModel.flagKey3);
                    Logger.logValue(adNetworkModel.flagKey3, String.valueOf(adNetworkModel.waitForInit));
                } else {
                    Logger.logDefault(adNetworkModel.flagKey3, String.valueOf(adNetworkModel.waitForInit));
                }

                if (object.has(adNetworkModel.textKey8)) {
                    adNetworkModel.adType = object.getString(adNetworkModel.textKey8);
                    Logger.logValue(adNetworkModel.textKey8, String.valueOf(adNetworkModel.adType));
                } else {
                    Logger.logDefault(adNetworkModel.textKey8, String.valueOf(adNetworkModel.adType));
                }

                if (object.has(adNetworkModel.textKey9)) {
                    adNetworkModel.text9 = object.getString(adNetworkModel.textKey9);
                    Logger.logValue(adNetworkModel.textKey9, String.valueOf(adNetworkModel.text9));
                } else {
                    Logger.logDefault(adNetworkModel.textKey9, String.valueOf(adNetworkModel.text9));
                }

                Logger.logLine("----END AD_NETWORK_JSON_READER----");
                Logger.logLine("\n");
                // Added only after every field has been read, so a failure partway through an
                // object never adds a partial entry.
                list.add(adNetworkModel);
            }

            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
