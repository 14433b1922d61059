package app.ads.init;

import android.util.Log;

import app.ads.AdmobLoadedCallback;
import app.ads.ServerLoadCallback;
import app.ads2.BackupTimeoutCallback;
import app.ads2.SplashCallback;
import app.ads4.SplashActivity;
import app.ads5.TagUtils;
import app.review.AppLiveCheckTask;
import app.review.TimeoutHandler;

import consent.ConsentManager;

import server.ServerRequest;

/**
 * Goes on with the launch once consent is settled (proceed, or onConsentFinished from the consent
 * dialog). Starts two paths that both end in SettingsLoader.resolveAccess, which goes on at its
 * second call: the store-live check, and the settings load from the main server, else the backup
 * server, else the assets. resolveAccess hands its outcome to apply, which tells the splash.
 */
public final class ConsentCallback implements ConsentManager.ConsentListener, AppLiveResultCallback.Listener, SettingsLoader.ModeCallback {
    /** Time-out of the store-live check and of each server request, in seconds. */
    public static final long TIMEOUT_SECONDS = 10;

    /**
     * The target for applyJsonConfig, loadDataFromAssets and resolveAccess.
     */
    public final SettingsLoader settings;
    public final SplashCallback splashCallback;

    public ConsentCallback(SettingsLoader settings, SplashCallback splashCallback) {
        this.settings = settings;
        this.splashCallback = splashCallback;
    }

    public final void onConsentFinished() {
        proceed();
    }

    public final void proceed() {
        // This object is both the listener and the target. So resolveAccess gets this as its
        // ModeCallback, and its outcome reaches the splash through apply.
        AppLiveResultCallback liveResult = new AppLiveResultCallback(this, this);
        // The store check and the server load run side by side. resolveAccess waits for both,
        // since it goes on only at its second call.
        new AppLiveCheckTask(settings.activity, liveResult, new CancellableTimeout(TIMEOUT_SECONDS, new TimeoutHandler(liveResult))).execute();
        loadFromServer();
    }

    /** Main server: a failure or the time-out falls back to the backup server. */
    public final void loadFromServer() {
        final Source source = new Source(1);
        // A time-out moves on to the backup server, just like a failed request.
        final CancellableTimeout timeout = new CancellableTimeout(TIMEOUT_SECONDS, () -> {
            Log.e(TagUtils.logTag(SettingsLoader.class.getSimpleName()), "Get loadDataFromServer : TimeOut");
            source.onSourceFailed();
        });
        new ServerRequest(settings.serverUrl, result -> {
            // A late answer after the time-out is dropped: the fallback already runs.
            if (timeout.cancel()) {
                Log.d(TagUtils.logTag(SettingsLoader.class.getSimpleName()), "loadDataFromServer sukses");
                // The main server's reply is decrypted only if SplashActivity.serverJsonEncrypted
                // is set.
                settings.applyJsonConfig(SplashActivity.serverJsonEncrypted, (String) result, new JsonLoadCallback(source));
            }
        }, new ServerLoadCallback(timeout, source)).start();
    }

    /** Backup server: a failure or the time-out falls back to the assets. */
    public final void loadFromBackupServer() {
        Source source = new Source(2);
        CancellableTimeout timeout = new CancellableTimeout(TIMEOUT_SECONDS, new BackupTimeoutCallback(source));
        new ServerRequest(TagUtils.backupServerUrl, new app.ads2.BackupLoadCallback(settings, timeout, source),
                new app.ads.BackupLoadCallback(timeout, source)).start();
    }

    @Override
    public final void onAppLiveChecked(Object target) {
        // Each of the two paths calls this once.
        settings.resolveAccess((SettingsLoader.ModeCallback) target);
    }

    @Override
    public final void apply(boolean settingsLoaded) {
        // Passes the flag on unchanged. The splash decides what comes next.
        splashCallback.onServerResult(settingsLoaded);
    }

    /** One settings source: when it fails the next is tried; when its settings are applied the gate runs. */
    public final class Source implements SettingsLoader.AssetCallback {
        /**
         * 1 is the main server, 2 the backup server and 3 the assets. Once stage 3 fails, the gate
         * runs with false.
         */
        public final int stage;

        public Source(int stage) {
            this.stage = stage;
        }

        @Override
        public final void onSourceFailed() {
            if (stage == 1) {
                loadFromBackupServer();
            } else if (stage == 2) {
                settings.loadDataFromAssets(new Source(3));
            } else {
                new AdmobLoadedCallback(settings, ConsentCallback.this).apply(false);
            }
        }

        @Override
        public final void onSettingsApplied() {
            new AdmobLoadedCallback(settings, ConsentCallback.this).apply(true);
        }
    }
}
