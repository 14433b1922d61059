/*
 * Any press of this dialog's button finishes the settings loader's activity; which button was
 * pressed is not checked.
 */
package app.ads.init;

import android.content.DialogInterface;

/**
 * The no-internet dialog's button: the app closes.
 */
public final class NoInternetListener implements DialogInterface.OnClickListener {
    public final SettingsLoader settings;

    public NoInternetListener(SettingsLoader settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        settings.activity.finish();
    }
}
