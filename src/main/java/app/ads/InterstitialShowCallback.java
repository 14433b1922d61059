/*
 * Full-screen callback put on the AdMob ad before InterstitialManager shows it. Whether the ad is
 * dismissed or fails to show, it marks the AdMob ad not ready, lets the caller continue through
 * proceed, then resets both indices and loads again from the first network.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads5.TagUtils;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final String adKey;
    public final InterstitialManager.AdCompleteListener callback;
    public final InterstitialManager manager;

    public InterstitialShowCallback(InterstitialManager manager, String adKey, InterstitialManager.AdCompleteListener callback) {
        this.manager = manager;
        this.adKey = adKey;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared first so nextShowAdType no longer offers the ad that was just used.
        this.manager.admobReady = false;
        this.manager.proceed(this.callback);
        // Both indices go back to 0 so loadNext starts at the front of the network order again.
        this.manager.loadIndex = 0;
        this.manager.showIndex = 0;
        this.manager.loadNext();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The failure path differs only in logging the AdError message.
        this.manager.admobReady = false;
        String tag = TagUtils.logTag(this);
        Log.d(tag, "Tampil interstitial " + this.adKey + " : gagal -> " + adError.getMessage());
        this.manager.proceed(this.callback);
        this.manager.loadIndex = 0;
        this.manager.showIndex = 0;
        this.manager.loadNext();
    }
}
