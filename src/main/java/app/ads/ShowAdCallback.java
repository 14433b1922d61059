package app.ads;

import android.app.Activity;

/**
 * After the lap delay: shows the precached AdMob interstitial on the given activity.
 */
public final class ShowAdCallback implements InterstitialManager.AdShownListener {
    public final InterstitialManager manager;
    public final Activity activity;

    public ShowAdCallback(InterstitialManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onShown() {
        // The AdMob ad must be loaded by now. Showing it needs the activity passed in.
        manager.admobAd.show(activity);
    }
}
