package app.ads4;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import util.TagUtils;

import config.AppConfig;

import id.dalvaro.khanza.app.IklanApp;

public class AdBaseActivity extends AppCompatActivity {

    /**
     * Sets a shared static flag, so any screen that calls this affects open-ad behaviour for the
     * whole app until the flag is reset elsewhere.
     */
    public final void disableOpenAdTemporarily() {
        if (((AppConfig) TagUtils.getConfigHolder(this).config).openAdEnabled) {
            Log.d(TagUtils.getTag(this), "IklanOpenAd set off temporary set to true");
            IklanApp.openAdOffTemporary = true;
        }
    }
}
