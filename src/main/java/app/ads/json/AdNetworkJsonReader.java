package app.ads.json;

import logging.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import admodel.AdConfig;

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
                    adNetworkModel.text1 = object.getString(adNetworkModel.key1);
                    Logger.logValue(adNetworkModel.key1, adNetworkModel.text1);
                } else {
                    Logger.logDefault(adNetworkModel.key1, adNetworkModel.text1);
                }

                if (object.has(adNetworkModel.numberKey1)) {
                    // getInt accepts a number or a numeric string. Any other type throws and fails
                    // the whole parse.
                    adNetworkModel.number1 = object.getInt(adNetworkModel.numberKey1);
                    Logger.logValue(adNetworkModel.numberKey1, String.valueOf(adNetworkModel.number1));
                } else {
                    Logger.logDefault(adNetworkModel.numberKey1, String.valueOf(adNetworkModel.number1));
                }

                if (object.has(adNetworkModel.textKey2)) {
                    adNetworkModel.text2 = object.getString(adNetworkModel.textKey2);
                    Logger.logValue(adNetworkModel.textKey2, String.valueOf(adNetworkModel.text2));
                } else {
                    Logger.logDefault(adNetworkModel.textKey2, String.valueOf(adNetworkModel.text2));
                }

                if (object.has(adNetworkModel.textKey3)) {
                    adNetworkModel.text3 = object.getString(adNetworkModel.textKey3);
                    Logger.logValue(adNetworkModel.textKey3, String.valueOf(adNetworkModel.text3));
                } else {
                    Logger.logDefault(adNetworkModel.textKey3, String.valueOf(adNetworkModel.text3));
                }

                if (object.has(adNetworkModel.textKey4)) {
                    adNetworkModel.text4 = object.getString(adNetworkModel.textKey4);
                    Logger.logValue(adNetworkModel.textKey4, String.valueOf(adNetworkModel.text4));
                } else {
                    Logger.logDefault(adNetworkModel.textKey4, String.valueOf(adNetworkModel.text4));
                }

                if (object.has(adNetworkModel.textKey5)) {
                    adNetworkModel.text5 = object.getString(adNetworkModel.textKey5);
                    Logger.logValue(adNetworkModel.textKey5, String.valueOf(adNetworkModel.text5));
                } else {
                    Logger.logDefault(adNetworkModel.textKey5, String.valueOf(adNetworkModel.text5));
                }

                if (object.has(adNetworkModel.textKey6)) {
                    adNetworkModel.text6 = object.getString(adNetworkModel.textKey6);
                    Logger.logValue(adNetworkModel.textKey6, String.valueOf(adNetworkModel.text6));
                } else {
                    Logger.logDefault(adNetworkModel.textKey6, String.valueOf(adNetworkModel.text6));
                }

                if (object.has(adNetworkModel.textKey7)) {
                    adNetworkModel.text7 = object.getString(adNetworkModel.textKey7);
                    Logger.logValue(adNetworkModel.textKey7, String.valueOf(adNetworkModel.text7));
                } else {
                    Logger.logDefault(adNetworkModel.textKey7, String.valueOf(adNetworkModel.text7));
                }

                if (object.has(adNetworkModel.flagKey1)) {
                    // getBoolean accepts a boolean or the strings "true" and "false". Anything
                    // else throws and fails the whole parse.
                    adNetworkModel.flag1 = object.getBoolean(adNetworkModel.flagKey1);
                    Logger.logValue(adNetworkModel.flagKey1, String.valueOf(adNetworkModel.flag1));
                } else {
                    Logger.logDefault(adNetworkModel.flagKey1, String.valueOf(adNetworkModel.flag1));
                }

                if (object.has(adNetworkModel.flagKey2)) {
                    adNetworkModel.flag2 = object.getBoolean(adNetworkModel.flagKey2);
                    Logger.logValue(adNetworkModel.flagKey2, String.valueOf(adNetworkModel.flag2));
                } else {
                    Logger.logDefault(adNetworkModel.flagKey2, String.valueOf(adNetworkModel.flag2));
                }

                if (object.has(adNetworkModel.numberKey2)) {
                    adNetworkModel.number2 = object.getInt(adNetworkModel.numberKey2);
                    Logger.logValue(adNetworkModel.numberKey2, String.valueOf(adNetworkModel.number2));
                } else {
                    Logger.logDefault(adNetworkModel.numberKey2, String.valueOf(adNetworkModel.number2));
                }

                if (object.has(adNetworkModel.numberKey3)) {
                    adNetworkModel.number3 = object.getInt(adNetworkModel.numberKey3);
                    Logger.logValue(adNetworkModel.numberKey3, String.valueOf(adNetworkModel.number3));
                } else {
                    Logger.logDefault(adNetworkModel.numberKey3, String.valueOf(adNetworkModel.number3));
                }

                if (object.has(adNetworkModel.flagKey3)) {
                    adNetworkModel.flag3 = object.getBoolean(adNetworkModel.flagKey3);
                    Logger.logValue(adNetworkModel.flagKey3, String.valueOf(adNetworkModel.flag3));
                } else {
                    Logger.logDefault(adNetworkModel.flagKey3, String.valueOf(adNetworkModel.flag3));
                }

                if (object.has(adNetworkModel.textKey8)) {
                    adNetworkModel.text8 = object.getString(adNetworkModel.textKey8);
                    Logger.logValue(adNetworkModel.textKey8, String.valueOf(adNetworkModel.text8));
                } else {
                    Logger.logDefault(adNetworkModel.textKey8, String.valueOf(adNetworkModel.text8));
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
