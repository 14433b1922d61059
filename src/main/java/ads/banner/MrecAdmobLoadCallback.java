/*
 * Waits for the ad SDK's init result, then either builds and starts one medium-rectangle AdMob
 * view for the owner's activity or, when init failed, reports the failure. The shared gate decides
 * which of this result and the time-out counts.
 */
package ads.banner;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;
import config.AdConfig;

/**
 * MREC twin of BannerAdmobLoadCallback: once the SDK is initialised, requests a medium-rectangle AdMob ad
 * for the MREC unit; MrecAdmobListener shows it or reports the failure.
 */
public final class MrecAdmobLoadCallback implements AdInitializer.InitCallback {
    public final MrecAdLoader owner;
    public final AdConfig config;
    public final CancellableTimeout gate;
    public final MrecAdLoader.LoadFailedCallback failureCallback;

    public MrecAdmobLoadCallback(MrecAdLoader owner, AdConfig config, CancellableTimeout gate, MrecAdLoader.LoadFailedCallback failureCallback) {
        this.owner = owner;
        this.config = config;
        this.gate = gate;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            Log.d(TagUtils.logTag(owner), "Load admob MREC -> " + config.mrecId);
            // When SettingsLoader.isDebug is set, a fixed unit id replaces config.mrecId.
            String adUnitId = SettingsLoader.isDebug ? "ca-app-pub-3940256099942544/6300978111" : config.mrecId;
            AdView adView = new AdView(owner.activity);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(adUnitId);
            // The listener gets the same gate and callback, so a load failure goes through the
            // same time-out race as an init failure.
            adView.setAdListener(new MrecAdmobListener(owner, gate, failureCallback, adView));
            adView.loadAd(new AdRequest.Builder().build());
        } else if (gate.cancel()) {
            failureCallback.onFailed();
        }
    }
}
