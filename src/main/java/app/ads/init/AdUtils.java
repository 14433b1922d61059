package app.ads.init;

import android.app.Activity;
import android.util.Log;

import config.AdConfig;

import app.review.AppLiveState;

import app.ads5.TagUtils;

public final class AdUtils {
    public static boolean logInitDisabled(Activity activity, AdConfig jsonData) {
        if (jsonData == null) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), "[INIT_ADS] => is disable because AdNetworkModel=null");
            return true;
        } else if (TagUtils.loadAdsModel(activity).appConfig.liveVersionCode != -1 && TagUtils.localVersionCode > TagUtils.loadAdsModel(activity).appConfig.liveVersionCode) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[INIT_ADS] => is disable because localVersionCOde is > than liveVersionCode");
            return true;
        } else if (TagUtils.adsDisabled && SettingsLoader.isDebug) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[INIT_ADS] => is disable because set from strings.xml && isDebug = true");
            return true;
        } else if (jsonData.appId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[INIT_ADS] => is disable because appId = 'off'");
            return true;
        } else if (jsonData.mustLiveAtStore && !AppLiveState.isAppLive && !SettingsLoader.isDebug) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[INIT_ADS] => is disable because from json set must_live_at_store & applive = false & isDebug = false");
            return true;
        } else {
            int[] adTypes = new int[]{1, 2, 3, 4, 5, 6};
            int disabledCount = 0;
            for (int adType : adTypes)
                if (isAdDisabled(activity, jsonData, adType)) disabledCount++;
            if (disabledCount == adTypes.length) {
                Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[INIT_ADS] => is disable because all ads turned off");
                return true;
            } else return false;
        }
    }

    public static boolean isAdDisabled(Activity activity, final AdConfig jsonData, final int adCarrier) {
        if (jsonData == null) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because AdNetworkModel=null");
            return true;
        } else if (TagUtils.loadAdsModel(activity).appConfig.liveVersionCode != -1 && TagUtils.localVersionCode > TagUtils.loadAdsModel(activity).appConfig.liveVersionCode) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because localVersionCOde is > than liveVersionCode");
            return true;
        } else if (TagUtils.adsDisabled && SettingsLoader.isDebug) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because set from strings.xml && isDebug = true");
            return true;
        } else if (jsonData.appId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because appId = 'off'");
            return true;
        } else if (adCarrier == 1 && jsonData.interstitialId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because set from json");
            return true;
        } else if (adCarrier == 2 && jsonData.bannerId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because set from json");
            return true;
        } else if (adCarrier == 3 && jsonData.mrecId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because set from json");
            return true;
        } else if (adCarrier == 4 && jsonData.nativeId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because set from json");
            return true;
        } else if (adCarrier == 5 && jsonData.openAdUnitId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because set from json");
            return true;
        } else if (adCarrier == 6 && !jsonData.splashEnabled) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because set from json");
            return true;
        } else if (jsonData.mustLiveAtStore && !AppLiveState.isAppLive && !SettingsLoader.isDebug) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), jsonData.name + "[" + AdTypeNames.getAdTypeName(adCarrier) + "] => is disable because from json set must_live_at_store & applive = false & isDebug = false");
            return true;
        } else
            return false;
    }
}
