package app.ads;

/**
 * A failed or timed-out AdMob load on the load-and-show path: the next network in the order is tried.
 */
public final class LoadAndShowAdmobFailed implements LoadAndShowInterstitialLoader.LoadFailListener {
    public final LoadAndShowInterstitialLoader loader;
    public final LoadAndShowInterstitialLoader.LoadCompleteListener callback;

    public LoadAndShowAdmobFailed(LoadAndShowInterstitialLoader loader, LoadAndShowInterstitialLoader.LoadCompleteListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onFailed() {
        // The same callback is passed on, so the caller is answered by whichever later network
        // finishes.
        loader.loadNextAd(callback);
    }
}
