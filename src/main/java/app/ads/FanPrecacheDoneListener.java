package app.ads;

/**
 * A FAN precache step is done: the next network is precached.
 */
public final class FanPrecacheDoneListener implements InterstitialManager.AdLoadListener {
    public final InterstitialManager manager;
    public final int kind;

    public FanPrecacheDoneListener(InterstitialManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onReady() {
        // Called after success, failure or time-out alike, so the precache always moves to the
        // next network.
        manager.loadNext();
    }
}
