package callbacks;

import android.app.ProgressDialog;

import app.ads2.OpenAdCallback;
import id.dalvaro.khanza.app.IklanApp;

/**
 * One second after the app came back: the dialog closes and the precached app-open ad is shown on the
 * current screen (OpenAdCallback reloads it once closed); with no loader the app may try again later.
 */
public final class DelayedOpenAdRunnable implements Runnable {
    public final IklanApp app;
    public final ProgressDialog progress;

    public DelayedOpenAdRunnable(IklanApp app, ProgressDialog progress) {
        this.app = app;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if (progress.isShowing()) {
            progress.dismiss();
        }
        if (app.adLoader == null) {
            // Clearing the flag here lets a later return try again instead of staying marked as
            // displaying.
            app.openAdDisplaying = false;
            return;
        }
        // The ad goes onto whichever screen is current now, not the one from when the delay began.
        app.adLoader.activity = app.currentActivity;
        app.adLoader.showAd(new OpenAdCallback(app));
    }
}
