package app.ads;

/**
 * Kind 0 (target an InterstitialManager): a precache step is done, so the next network is precached.
 * Kind 1 (target a LoadAndShowFanListener): the load-and-show delay is over, so the loaded FAN ad is
 * shown.
 */
public final class MultiAdCallback implements InterstitialManager.AdLoadListener, LoadAndShowInterstitialLoader.TimerDoneListener {
    /**
     * Stored but not read by either method. The method that is called picks the cast.
     */
    public final int kind;
    public final Object target;

    public MultiAdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReady() {
        ((InterstitialManager) target).loadNext();
    }

    /**
     * The FAN ad must already be loaded when the timer ends.
     */
    @Override
    public final void onTimeout() {
        ((LoadAndShowFanListener) target).loader.fanAd.show();
    }
}
