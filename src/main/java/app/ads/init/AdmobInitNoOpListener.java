package app.ads.init;

import app.listener.Listener;

/**
 * Completion callback that does nothing and leaves all init state unchanged.
 */
public final class AdmobInitNoOpListener implements Listener {
    @Override
    public final void onComplete() {}
}
