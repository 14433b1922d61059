/*
 * Splash screen base that holds the values gathered during startup and decides where to go next.
 * launchNext replaces the caller's intent with the maintenance page when that is configured.
 * Otherwise it either adds the push data to the given intent or, when the intro menu is enabled,
 * swaps in the intro menu with the app name, icon and push data. The caller's intent is also kept
 * in the static launchIntent, and onLoadingFinished only logs a warning here.
 */
package app.ads4;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.ads5.TagUtils;

import id.dalvaro.khanza.core.activity.IntroMenuActivityAd;
import id.dalvaro.khanza.core.activity.MaintenanceActivity;

import config.AppConfig;
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public String message, title, url, appName, developerName;
    /**
     * Default push payload, sent unchanged in the onesignal_data extra unless a caller replaces
     * it.
     */
    public String onesignalData = "kosong";
    public int versionCode, drawableIconId;
    public boolean shopeeEnabled;

    public static boolean serverUrlEncrypted = false;
    public static boolean serverJsonEncrypted = false;
    public static boolean assetsJsonEncrypted = false;

    public static Intent launchIntent;

    /**
     * Opens the maintenance page, the intro menu or the given intent, then closes the splash.
     */
    public final void launchNext(Intent intentToLaunch) {
        Intent intent = intentToLaunch;
        if (TagUtils.loadAdsModel(this).appConfig.maintenanceActivityWithAds) {
            intent = new Intent(SplashActivity.this, MaintenanceActivity.class);
        } else {
            // launchIntent is set only on this branch, so in maintenance mode it keeps whatever
            // value it held before.
            launchIntent = intentToLaunch;
            if (!TagUtils.loadAdsModel(this).appConfig.addIntroMenuActivity) {
                intent.putExtra("onesignal_data", onesignalData);
            } else {
                intent = new Intent(SplashActivity.this, IntroMenuActivityAd.class);
                intent.putExtra("onesignal_data", onesignalData);
                intent.putExtra("app_name", appName);
                intent.putExtra("drawable_icon", drawableIconId);
            }
        }
        startActivity(intent);
        // Finishing the splash keeps it off the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    /**
     * Back is ignored on the splash page.
     */
    @Override
    public final void onBackPressed() {

    }

    public void onLoadingFinished() {
        Log.e(TagUtils.logTag(this), "Warning : onLoadingFinish() not implemented yet!");
    }
}
