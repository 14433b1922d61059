package app.ads.init;

import android.app.Activity;
import android.util.Log;

import config.AdConfig;

import app.review.AppLiveState;

import app.ads5.TagUtils;

public final class AdUtils {
    /**
     * Returns true when the whole network should be skipped. The early checks match isAdDisabled.
     * The last step disables the network only when all six ad types are off.
     */
    public static boolean isInitDisabled(Activity activity, AdConfig adConfig) {
        if (adConfig == null) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), "[INIT_ADS] => is disable because AdNetworkModel=null");
            return true;
        } else if (TagUtils.loadAdsModel(activity).appConfig.liveVersionCode != -1 && TagUtils.localVersionCode > TagUtils.loadAdsModel(activity).appConfig.liveVersionCode) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[INIT_ADS] => is disable because localVersionCOde is > than liveVersionCode");
            return true;
        } else if (TagUtils.adsDisabled && SettingsLoader.isDebug) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[INIT_ADS] => is disable because set from strings.xml && isDebug = true");
            return true;
        } else if (adConfig.appId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[INIT_ADS] => is disable because appId = 'off'");
            return true;
        } else if (adConfig.mustLiveAtStore && !AppLiveState.isAppLive && !SettingsLoader.isDebug) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[INIT_ADS] => is disable because from json set must_live_at_store & applive = false & isDebug = false");
            return true;
        } else {
            // These must match the type codes checked in isAdDisabled. Each call also logs its own
            // reason.
            int[] adTypes = new int[]{1, 2, 3, 4, 5, 6};
            int disabledCount = 0;
            for (int adType : adTypes)
                if (isAdDisabled(activity, adConfig, adType)) disabledCount++;
            if (disabledCount == adTypes.length) {
                Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[INIT_ADS] => is disable because all ads turned off");
                return true;
            } else return false;
        }
    }

    /**
     * Returns true when adType should not load for this network. Checks run in order, and only the
     * first matching reason is logged. Unknown adType values fall through to the store-live check.
     */
    public static boolean isAdDisabled(Activity activity, final AdConfig adConfig, final int adType) {
        if (adConfig == null) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because AdNetworkModel=null");
            return true;
        } else if (TagUtils.loadAdsModel(activity).appConfig.liveVersionCode != -1 && TagUtils.localVersionCode > TagUtils.loadAdsModel(activity).appConfig.liveVersionCode) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because localVersionCOde is > than liveVersionCode");
            return true;
        } else if (TagUtils.adsDisabled && SettingsLoader.isDebug) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because set from strings.xml && isDebug = true");
            return true;
        } else if (adConfig.appId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because appId = 'off'");
            return true;
        } else if (adType == 1 && adConfig.interstitialId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because set from json");
            return true;
        } else if (adType == 2 && adConfig.bannerId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because set from json");
            return true;
        } else if (adType == 3 && adConfig.mrecId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because set from json");
            return true;
        } else if (adType == 4 && adConfig.nativeId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because set from json");
            return true;
        } else if (adType == 5 && adConfig.openAdUnitId.equals("off")) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because set from json");
            return true;
        } else if (adType == 6 && !adConfig.splashEnabled) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because set from json");
            return true;
        } else if (adConfig.mustLiveAtStore && !AppLiveState.isAppLive && !SettingsLoader.isDebug) {
            Log.e(TagUtils.logTag(AdUtils.class.getSimpleName()), adConfig.name + "[" + AdTypeNames.getAdTypeName(adType) + "] => is disable because from json set must_live_at_store & applive = false & isDebug = false");
            return true;
        } else
            return false;
    }
}
