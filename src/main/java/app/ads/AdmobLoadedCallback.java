package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads.init.SettingsLoader;

/**
 * The types of the pair depend on the method: onTimeout needs a load listener and the loaded ad,
 * while apply needs a SettingsLoader and its callback.
 */
public final class AdmobLoadedCallback implements LoadAndShowInterstitialLoader.TimerDoneListener, SettingsLoader.ModeCallback {
    public final Object first;
    public final Object second;

    public AdmobLoadedCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onTimeout() {
        // Shows the ad on the loader's current activity once the 1.5 s delay ends.
        LoadAndShowAdmobListener callback = (LoadAndShowAdmobListener) this.first;
        ((InterstitialAd) this.second).show(callback.loader.activity);
    }

    @Override
    public final void apply(boolean settingsLoaded) {
        SettingsLoader settings = (SettingsLoader) this.first;
        SettingsLoader.ModeCallback modeCallback = (SettingsLoader.ModeCallback) this.second;
        // Set before resolveAccess runs.
        settings.settingsLoaded = settingsLoaded;
        settings.resolveAccess(modeCallback);
    }
}
