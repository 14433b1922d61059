package app.ads.init;

import android.content.DialogInterface;

/**
 * The maintenance dialog's button: the app closes.
 */
public final class MaintenanceListener implements DialogInterface.OnClickListener {
    public final AdSettings2 settings;

    public MaintenanceListener(AdSettings2 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        settings.activity.finish();
    }
}
