/*
 * A load callback whose success and failure handlers both do nothing.
 */
package id.dalvaro.khanza.app;

import app.ads3.AdManager;

public final class NoOpLoadCallback implements AdManager.LoadCallback {
    @Override
    public void onSuccess() {
        // dummy
    }

    @Override
    public void onFailure() {
        // dummy
    }
}
