/*
 * Full-screen callback for an AdMob ad in the load-and-show flow. Dismissal and a failed show end
 * the same way: the loader's pendingCallback goes through finishLoad, which runs the review flow
 * before completion.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdmobShowCallback extends FullScreenContentCallback {
    public final LoadAndShowAdmobListener listener;

    public AdmobShowCallback(LoadAndShowAdmobListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        LoadAndShowInterstitialLoader loader = this.listener.loader;
        // pendingCallback is the callback given to the most recent loadNextAd call.
        loader.finishLoad(loader.pendingCallback);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        LoadAndShowInterstitialLoader loader = this.listener.loader;
        loader.finishLoad(loader.pendingCallback);
    }
}
