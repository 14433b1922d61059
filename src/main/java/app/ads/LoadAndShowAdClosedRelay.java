/*
 * Completion listener for the load-and-show path started by AdHelper. It clears
 * IklanApp.fullScreenAdShowing and then forwards completion to the wrapped AdActionRelay.
 */
package app.ads;

import id.dalvaro.khanza.app.IklanApp;

public final class LoadAndShowAdClosedRelay implements LoadAndShowInterstitialLoader.LoadCompleteListener {
    public final InterstitialLoader loader;
    public final InterstitialLoader.InterstitialListener listener;

    public LoadAndShowAdClosedRelay(InterstitialLoader loader, AdActionRelay listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void onFinished() {
        IklanApp.fullScreenAdShowing = false;
        this.listener.onFinished();
    }
}
