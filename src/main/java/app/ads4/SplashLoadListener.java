package app.ads4;

import app.ads.AdManager;

import app.ads.SplashAdLoader;

import app.ads2.ReloadCallback;

public final class SplashLoadListener implements AdManager.AdListener2 {

    public final SplashActivity activity;
    public final SplashAdLoader adLoader;

    public SplashLoadListener(SplashActivity activity, SplashAdLoader adLoader) {
        this.activity = activity;
        this.adLoader = adLoader;
    }

    @Override
    public final void onSuccess() {
        activity.onLoadingFinish2();
    }

    @Override
    public final void onFailure() {
        // Every failure starts another load with no limit, so the splash keeps trying until one
        // succeeds.
        adLoader.load(
                new ReloadCallback(this));
    }
}
