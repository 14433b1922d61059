/*
 * Ends a step for one of two untyped owners: a dismissed splash ad finishes splash loading, and a
 * finished TimedBigAdView mix chain hides its SwitchBigAdView.
 */
package app.ads2;

import app.ads3.AdManager;
import app.ads4.SplashLoadListener;

public final class ReloadCallback implements TimedBigAdView.DoneListener, AdManager.ShowCallback {
    public final Object owner;

    public ReloadCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissed() {
        SplashLoadListener listener = (SplashLoadListener) owner;
        listener.activity.onLoadingFinished();
    }
    
    @Override
    public final void onFinished() {
        ((SwitchBigAdView) owner).hide();
    }
}
