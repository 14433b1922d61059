package app.ads.init;

import android.content.DialogInterface;

/**
 * The no-internet dialog's button: the app closes.
 */
public final class NoInternetListener implements DialogInterface.OnClickListener {
    public final AdSettings2 settings;

    public NoInternetListener(AdSettings2 settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        settings.activity.finish();
    }
}
