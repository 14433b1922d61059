/*
 * Works as two listeners. When a CancellableTimeout expires, it logs and calls the
 * MrecAdLoader.LoadFailedCallback held in payload. As an InterstitialQueue finish listener, it
 * clears the full-screen flag and calls InterstitialListener.onFinished. Which casts succeed
 * depends on the objects passed to the constructor, so owner and payload must suit the callback
 * that will fire.
 */
package ads.banner;

import android.util.Log;

import app.ads.init.BaseAdLoader;
import app.ads.init.CancellableTimeout;

import id.dalvaro.khanza.app.IklanApp;

import app.ads.InterstitialLoader;
import interstitial.InterstitialQueue;

import app.ads5.TagUtils;

public final class MrecTimeoutHandler implements CancellableTimeout.TimeoutListener, InterstitialQueue.FinishListener {
        public final BaseAdLoader owner;
        public final Object payload;

        public MrecTimeoutHandler(BaseAdLoader owner, Object payload) {
            this.owner = owner;
            this.payload = payload;
        }

        @Override
        public final void onTimeout() {
            MrecAdLoader owner = (MrecAdLoader) this.owner;
            MrecAdLoader.LoadFailedCallback payload = (MrecAdLoader.LoadFailedCallback) this.payload;

            Log.d(TagUtils.logTag(owner), "Load Mrec Fan -> time out");
            payload.onFailed();
        }

    @Override
    public final void onFinish() {
            InterstitialLoader owner = (InterstitialLoader) this.owner;
            InterstitialLoader.InterstitialListener payload = (InterstitialLoader.InterstitialListener) this.payload;

            IklanApp.fullScreenAdShowing = false;
            payload.onFinished();
        }
}
