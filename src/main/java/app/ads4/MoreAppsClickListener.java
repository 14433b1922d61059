/*
 * Click listener that first sets the temporary open-ad disable on the intro menu activity. It then
 * opens the Play Store developer page built from SettingsLoader.developerName through an
 * ACTION_VIEW intent.
 */
package app.ads4;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.init.SettingsLoader;

import id.dalvaro.khanza.core.activity.IntroMenuActivityAd;

public final class MoreAppsClickListener implements View.OnClickListener {

    public final IntroMenuActivityAd activity;

    public MoreAppsClickListener(IntroMenuActivityAd activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.disableOpenAdTemporarily();
        activity.startActivity(
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id="
                                + SettingsLoader.developerName)));
    }
}
