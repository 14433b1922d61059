/*
 * Adapts the controller's DismissListener to AdManager.ShowCallback so FAN dismissal events reach
 * whoever called showAd.
 */
package app.ads3;

import app.ads.AdsController;

public final class ShowCallbackAdapter implements AdsController.DismissListener {

    public final AdManager.ShowCallback callback;

    public ShowCallbackAdapter(AdManager.ShowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissed() {
        callback.onDismissed();
    }
}
