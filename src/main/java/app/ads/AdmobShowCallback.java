package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both outcomes finish with the loader's pending callback, so the caller continues whether the ad
 * was shown or failed.
 */
public final class AdmobShowCallback extends FullScreenContentCallback {
    public final LoadAndShowAdmobListener listener;

    public AdmobShowCallback(LoadAndShowAdmobListener admobLoadListener2) {
        this.listener = admobLoadListener2;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        LoadAndShowInterstitialLoader commonAdManagerImpl = this.listener.loader;
        commonAdManagerImpl.finishLoad(commonAdManagerImpl.pendingCallback);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        LoadAndShowInterstitialLoader commonAdManagerImpl = this.listener.loader;
        commonAdManagerImpl.finishLoad(commonAdManagerImpl.pendingCallback);
    }
}
