package app.ads;

import admob.ShowError;

/**
 * Both outcomes finish with the loader's pending callback, so the caller continues whether the ad
 * was shown or failed.
 */
public final class AdmobShowCallback extends androidx.activity.result.c_2 {
    public final AdmobLoadListener2 listener;

    public AdmobShowCallback(AdmobLoadListener2 admobLoadListener2) {
        this.listener = admobLoadListener2;
    }

    @Override
    public final void g() {
        FanInterstitialLoader commonAdManagerImpl = this.listener.loader;
        commonAdManagerImpl.finishLoad(commonAdManagerImpl.pendingCallback);
    }

    @Override
    public final void i(ShowError adError) {
        FanInterstitialLoader commonAdManagerImpl = this.listener.loader;
        commonAdManagerImpl.finishLoad(commonAdManagerImpl.pendingCallback);
    }
}
