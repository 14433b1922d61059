/*
 * Handles two events through one untyped owner. A failed banner chain hides a SwitchAdView, and
 * the settings server result drives splash start-up. A failed result shows a blocking error
 * dialog. A successful one marks the app initialized and may start an open-ad loader. It then runs
 * a splash ad under a master timeout only when onesignalData holds the literal "kosong"; for any
 * other value, loading finishes at once.
 */
package app.ads2;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.ads5.TagUtils;

import id.dalvaro.khanza.app.IklanApp;

import app.ads.MasterLoadTimer;
import app.ads.SplashAdLoader;
import app.ads.SplashLoadCallback;
import app.ads.init.SettingsLoader;
import app.ads3.TimingOpenAdLoader;
import app.ads4.SplashActivity;
import app.ads4.SplashFinishListener;
import app.ads4.SplashLoadListener;
import config.AppConfig;

import ads.banner.BannerAdLoader;

public final class SplashCallback implements BannerAdLoader.LoadFailedCallback, SettingsLoader.ServerResultListener {
    public final Object owner;

    public SplashCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailed() {
        ((SwitchAdView) owner).hide();
    }

    @Override
    public final void onServerResult(boolean success) {
        SplashActivity activity = (SplashActivity) owner;
        // Returning after the dialog leaves the app uninitialized, and SplashFinishListener
        // handles the Ok press.
        if (!success) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Server Error!");
            builder.setMessage("The server currently unable to handle your request, please try again later");
            builder.setPositiveButton("Ok", new SplashFinishListener(activity));
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.create().show();
            return;
        }
        IklanApp app = (IklanApp) activity.getApplication();
        app.initialized = true;

        // Any open-ad type other than "las" creates a new TimingOpenAdLoader and starts it with
        // the app's shared listener. With "las", no loader is created here.
        if (!TagUtils.loadAdsModel(activity).appConfig.openAdType.equals("las")) {
            app.adLoader = new TimingOpenAdLoader(activity);
            app.adLoader.loadWithTimeout(app.adListener);
        }
        if (activity.onesignalData.equals("kosong")) {
            SplashAdLoader splashLoader = new SplashAdLoader(activity);
            SplashLoadListener listener = new SplashLoadListener(activity, splashLoader);
            splashLoader.loadNextAd(new SplashLoadCallback(splashLoader));
            // The computed timeout is multiplied by 1000L, so a value of 8 becomes an 8000 ms
            // master limit in long arithmetic. The timer is started after the first splash load
            // request.
            new MasterLoadTimer(splashLoader, TagUtils.computeTimeout(splashLoader.activity) * 1000L, listener).start();
        } else {
            Log.d(TagUtils.logTag(activity), "SplashAd disable karena OneSignalData != kosong");
            activity.onLoadingFinished();
        }
    }
}
