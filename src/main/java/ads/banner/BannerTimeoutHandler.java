/*
 * Serves two roles, chosen by the caller. As a CancellableTimeout listener it reports a timed-out
 * banner load, and as an InterstitialFlow finish listener it ends an interstitial. target and
 * payload must match the role that fires, or the casts throw ClassCastException.
 */
package ads.banner;

import android.util.Log;

import app.ads.init.BaseAdLoader;
import app.ads.init.CancellableTimeout;

import id.dalvaro.khanza.app.IklanApp;

import interstitial.InterstitialFlow;
import app.ads.InterstitialLoader;

import app.ads5.TagUtils;

public final class BannerTimeoutHandler implements CancellableTimeout.TimeoutListener, InterstitialFlow.FinishListener {
        public final BaseAdLoader target;
        public final Object payload;

        public BannerTimeoutHandler(BaseAdLoader target, Object payload) {
            this.target = target;
            this.payload = payload;
        }

        @Override
        public final void onTimeout() {
            BannerAdLoader target = (BannerAdLoader) this.target;
            BannerAdLoader.LoadFailedCallback payload = (BannerAdLoader.LoadFailedCallback) this.payload;

            Log.d(TagUtils.logTag(target), "Load Banner Admob -> time out");
            payload.onFailed();
        }

    @Override
    public final void onFinish() {
            InterstitialLoader target = (InterstitialLoader) this.target;
            InterstitialLoader.InterstitialListener payload = (InterstitialLoader.InterstitialListener) this.payload;

            // The flag is cleared before payload.onFinished() runs, so code in that callback
            // already sees IklanApp.fullScreenAdShowing as false.
            IklanApp.fullScreenAdShowing = false;
            payload.onFinished();
        }
}
