package callbacks;

import android.app.ProgressDialog;

import app.ads3.AdManager;
import app.ads3.TimingOpenAdLoader;
import id.dalvaro.khanza.app.IklanApp;

/**
 * The end of the "las" app-open load: the loading dialog closes; a loaded ad is shown, and once it is
 * closed (or nothing was loaded) the app may show an app-open ad again.
 */
public final class OpenAdLoadCallback implements AdManager.LoadCallback {
    public final IklanApp app;
    public final ProgressDialog progress;
    public final TimingOpenAdLoader loader;

    public OpenAdLoadCallback(IklanApp app, ProgressDialog progress, TimingOpenAdLoader loader) {
        this.app = app;
        this.progress = progress;
        this.loader = loader;
    }

    @Override
    public final void onSuccess() {
        if (progress.isShowing()) {
            progress.dismiss();
        }
        loader.showAd(() -> {
            // The flag clears only once the ad closes, so no second app-open ad starts while this
            // one is up.
            app.openAdDisplaying = false;
            app.notifyListeners("onAdClosed");
        });
    }

    @Override
    public final void onFailure() {
        if (progress.isShowing()) {
            progress.dismiss();
        }
        // Cleared at once on failure, otherwise the flag would stay set with no ad on screen.
        app.openAdDisplaying = false;
    }
}
