package app.ads;

/**
 * A FAN precache step is done: the next network is precached.
 */
public final class ShowRunnable implements InterstitialManager.AdLoadListener {
    public final InterstitialManager manager;
    public final int kind;

    public ShowRunnable(InterstitialManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onReady() {
        manager.loadNext();
    }
}
