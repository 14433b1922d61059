package app.ads;

/**
 * A failed or timed-out AdMob load on the load-and-show path: the next network in the order is tried.
 */
public final class OpenAdTimeout implements FanInterstitialLoader.LoadFailListener {
    public final FanInterstitialLoader loader;
    public final FanInterstitialLoader.LoadCompleteListener callback;

    public OpenAdTimeout(FanInterstitialLoader loader, FanInterstitialLoader.LoadCompleteListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onFailed() {
        loader.loadNextAd(callback);
    }
}
