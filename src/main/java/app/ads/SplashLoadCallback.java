/*
 * Last callback of the splash chain: it only records the outcome in SplashAdLoader's two flags,
 * which MasterLoadTimer polls on each tick to deliver the result.
 */
package app.ads;

import app.ads3.AdManager;

public final class SplashLoadCallback implements AdManager.LoadCallback {

    public final SplashAdLoader loader;

    public SplashLoadCallback(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onFailure() {
        loader.finished = true;
        loader.succeeded = false;
    }

    @Override
    public final void onSuccess() {
        loader.finished = true;
        loader.succeeded = true;
    }
}
