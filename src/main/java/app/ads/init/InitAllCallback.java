package app.ads.init;

/**
 * Ends the "all networks" initialisation: the start gate goes on with the settings' live override.
 */
public final class InitAllCallback implements AdInitializer.InitCallback {
    public final SettingsLoader settings;
    public final SettingsLoader.ModeCallback modeCallback;

    public InitAllCallback(SettingsLoader settings, SettingsLoader.ModeCallback modeCallback) {
        this.settings = settings;
        this.modeCallback = modeCallback;
    }

    @Override
    public final void onResult(boolean result) {
        // The init result is ignored. The gate goes on with settingsLoaded either way.
        modeCallback.apply(settings.settingsLoaded);
    }
}
