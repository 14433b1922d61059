package app.ads;

/**
 * After the lap delay: keeps the caller's callback for the FAN ad's dismissal, then shows the ad.
 */
public final class ShowFanAdCallback implements InterstitialManager.AdShownListener {
    public final InterstitialManager manager;
    public final InterstitialManager.AdCompleteListener callback;

    public ShowFanAdCallback(InterstitialManager manager, InterstitialManager.AdCompleteListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onShown() {
        // Set before show, so the dismissal handler finds the callback even if the ad closes at
        // once.
        manager.fanDismissCallback = callback;
        manager.fanAd.show();
    }
}
