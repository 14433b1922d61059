/*
 * Closes the settings loader's activity when the dialog button is pressed; the dialog and button
 * index are ignored.
 */
package app.ads.init;

import android.content.DialogInterface;

/**
 * The maintenance dialog's button: the app closes.
 */
public final class MaintenanceListener implements DialogInterface.OnClickListener {
    public final SettingsLoader settings;

    public MaintenanceListener(SettingsLoader settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        settings.activity.finish();
    }
}
