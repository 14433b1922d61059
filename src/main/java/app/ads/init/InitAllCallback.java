package app.ads.init;

/**
 * Ends the "all networks" initialisation: the start gate goes on with the settings' live override.
 */
public final class InitAllCallback implements AdInitializer.InitCallback {
    public final AdSettings2 settings;
    public final AdSettings2.ModeCallback modeCallback;

    public InitAllCallback(AdSettings2 settings, AdSettings2.ModeCallback modeCallback) {
        this.settings = settings;
        this.modeCallback = modeCallback;
    }

    @Override
    public final void onResult(boolean result) {
        modeCallback.apply(settings.settingsLoaded);
    }
}
