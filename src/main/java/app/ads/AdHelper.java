/*
 * Shows a full-screen interstitial through one shared InterstitialLoader and picks the loader's
 * strategy from its adType string. The caller's callback is wrapped in an AdActionRelay and then
 * in a relay that clears IklanApp.fullScreenAdShowing before forwarding completion.
 */
package app.ads;

import android.app.Activity;

import id.dalvaro.khanza.app.IklanApp;

public final class AdHelper {
    public interface AdCallback {
        void onFinished();
    }

    public static void show(Activity activity, AdCallback callback) {
        if (InterstitialLoader.instance == null) {
            InterstitialLoader.instance = new InterstitialLoader(activity);
        }
        InterstitialLoader interstitialLoader = InterstitialLoader.instance;
        interstitialLoader.setActivity(activity);
        AdActionRelay actionRelay = new AdActionRelay(callback);
        // Set before branching, so the flag stays true until a relay's onFinished clears it.
        IklanApp.fullScreenAdShowing = true;
        // "las" and "lap" match in any case, but "lap_no_timer" must match exactly. Any other
        // value falls back to the same load-and-show call as "las".
        if (interstitialLoader.adType.equalsIgnoreCase("las")) {
            interstitialLoader.lasAd.loadAndShow(activity, 2, new LoadAndShowAdClosedRelay(interstitialLoader, actionRelay));
        } else if (interstitialLoader.adType.equalsIgnoreCase("lap")) {
            interstitialLoader.lapAd.show(activity, 2, new PrecacheAdClosedRelay(interstitialLoader, actionRelay));
        } else if (interstitialLoader.adType.equals("lap_no_timer")) {
            interstitialLoader.lapNoTimerAd.show(activity, 2, new BackupLoadCallback(interstitialLoader, actionRelay));
        } else {
            interstitialLoader.lasAd.loadAndShow(activity, 2, new LoadAndShowAdClosedRelay(interstitialLoader, actionRelay));
        }
    }
}
