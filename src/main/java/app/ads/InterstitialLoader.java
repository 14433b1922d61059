/*
 * Picks one interstitial strategy from the app config's interstitialType string and builds only
 * that loader. "las" and any unknown value use LoadAndShowInterstitialLoader, while "lap" and
 * "lap_no_timer" both use InterstitialManager and start loading at once. setActivity repeats the
 * same case-insensitive match to point the live loader at a new activity, so it relies on adType
 * still holding the value read here.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.init.BaseAdLoader;
import config.AppConfig;
import app.ads5.TagUtils;

public final class InterstitialLoader extends BaseAdLoader {

    public final String adType;

    public LoadAndShowInterstitialLoader lasAd;

    public InterstitialManager lapAd;

    public InterstitialManager lapNoTimerAd;

    // Static
    
    @SuppressLint("StaticFieldLeak")
    public static InterstitialLoader instance;

    /**
     * Static and reassigned by every constructor call, so it holds the preferences opened from the
     * activity of the most recently built loader.
     */
    public static SharedPreferences prefs;

    public InterstitialLoader(Activity activity) {
        super(activity);

        // Buat data identifier global
        prefs = activity.getSharedPreferences("interstitialwrapper_identifier", Context.MODE_PRIVATE);

        // Example: "LAP" matches the second branch and creates lapAd only, leaving lasAd and
        // lapNoTimerAd null.
        adType = TagUtils.loadAdsModel(activity).appConfig.interstitialType;
        
        if (adType.equalsIgnoreCase("las")) {
            Log.d(TagUtils.logTag(this), "Interstitial type : " + adType);
            
            // Unlike the LAP variants, the LAS loader is created here without loadNext() being called.
            lasAd = new LoadAndShowInterstitialLoader(activity);
        } else 
        
        if (adType.equalsIgnoreCase("lap")) {
            Log.d(TagUtils.logTag(this), "Interstitial type : " + adType);
            
            lapAd = new InterstitialManager(activity);
            // Both LAP variants share InterstitialManager; the adType string set before loadNext()
            // is the only thing telling them apart.
            lapAd.adType = "lap";
            lapAd.loadNext();
        } else 
        
        if (adType.equalsIgnoreCase("lap_no_timer")) {
            Log.d(TagUtils.logTag(this), "Interstitial type : " + adType);
            
            lapNoTimerAd = new InterstitialManager(activity);
            lapNoTimerAd.adType = "lap_no_timer";
            lapNoTimerAd.loadNext();
        } else {
            // Tidak dikenal
            Log.e(TagUtils.logTag(this), "Interstitial type : " + adType + " -> tidak dikenal, default: gunakan LAS");
            
            lasAd = new LoadAndShowInterstitialLoader(activity);
        }
    }
    
    
    // Set ulang running activity!

    public final void setActivity(Activity activity) {
        // These branches mirror the constructor, so the field updated is the one the constructor
        // created; an unknown type lands on lasAd in both places.
        if (adType.equalsIgnoreCase("las")) {
            lasAd.activity = activity;
        } else if (adType.equalsIgnoreCase("lap")) {
            lapAd.activity = activity;
        } else if (adType.equalsIgnoreCase("lap_no_timer")) {
            lapNoTimerAd.activity = activity;
        } else {
            lasAd.activity = activity;
        }
    }



    // Callback
    
    public interface InterstitialListener {
        void onFinished();
    }
}
