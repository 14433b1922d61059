package app.ads.result;

import app.ads.init.AdInitializer;

/**
 * Receives each network's result during the "all networks" initialisation; the start gate waits for
 * the fixed delay instead, so the result is only kept.
 */
public final class InitResultHolder implements AdInitializer.InitCallback {
    public boolean lastResult;

    @Override
    public final void onResult(boolean result) {
        // Overwritten on every call, so only the last network's result is kept.
        lastResult = result;
    }
}
