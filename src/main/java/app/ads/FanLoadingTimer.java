/*
 * A one-shot 1.5-second countdown started by showWithDelay. When it finishes it closes the
 * loader's loading dialog if that is still up, then fires the listener. The listener shows the
 * loaded ad. The 1-second ticks are ignored.
 */
package app.ads;

import android.os.CountDownTimer;

public final class FanLoadingTimer extends CountDownTimer {
    public final LoadAndShowInterstitialLoader loader;
    public final LoadAndShowInterstitialLoader.TimerDoneListener listener;

    public FanLoadingTimer(LoadAndShowInterstitialLoader loader, LoadAndShowInterstitialLoader.TimerDoneListener listener) {
        super(1500, 1000);
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // loadingDialog is created by loadAndShow, so that must have run before this timer
        // finishes.
        if (this.loader.loadingDialog.isShowing()) {
            this.loader.loadingDialog.dismiss();
        }
        this.listener.onTimeout();
    }
}
