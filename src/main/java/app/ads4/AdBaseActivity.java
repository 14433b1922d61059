/*
 * Activity base class with one helper: if the loaded ads config enables it, the helper sets the
 * app-wide IklanApp.adTemporarilyOff flag. The click listeners call it before opening outside
 * intents.
 */
package app.ads4;

import config.AppConfig;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.ads5.TagUtils;

import id.dalvaro.khanza.app.IklanApp;

public class AdBaseActivity extends AppCompatActivity {

    public final void disableOpenAdTemporarily() {
        if (TagUtils.loadAdsModel(this).appConfig.useTemporaryDisableOpenAd) {
            Log.d(TagUtils.logTag(this), "IklanOpenAd set off temporary set to true");
            IklanApp.adTemporarilyOff = true;
        }
    }
}
