package app.ads4;

import app.ads3.AdManager;

import app.ads.SplashAdLoader;

import app.ads2.ReloadCallback;

public final class SplashLoadListener implements AdManager.LoadCallback {

    public final SplashActivity activity;
    public final SplashAdLoader adLoader;

    public SplashLoadListener(SplashActivity activity, SplashAdLoader adLoader) {
        this.activity = activity;
        this.adLoader = adLoader;
    }

    @Override
    public final void onSuccess() {
        // A loaded splash ad is shown; the splash goes on once it is closed.
        adLoader.showAd(
                new ReloadCallback(this));
    }

    @Override
    public final void onFailure() {
        activity.onLoadingFinished();
    }
}
