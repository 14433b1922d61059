package app.ads.init;

/**
 * When run, always reports true to the callback, whatever the init state.
 */
public final class ForceTrueRunnable implements Runnable {
    public final AdInitializer.InitCallback callback;

    public ForceTrueRunnable(InitAllCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onResult(true);
    }
}
