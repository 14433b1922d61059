/*
 * CountDownTimer that polls SplashAdLoader's finished flag about every 99 ms and reports the
 * outcome as soon as it is set. If the master timeout runs out first, it reports whatever
 * succeeded holds at that moment.
 */
package app.ads;

import android.os.CountDownTimer;
import android.util.Log;

import app.ads3.AdManager;
import app.ads5.TagUtils;

public final class MasterLoadTimer extends CountDownTimer {

    public final AdManager.LoadCallback callback;

    public final SplashAdLoader loader;

    public MasterLoadTimer(SplashAdLoader loader, long masterTimeoutMs, AdManager.LoadCallback callback) {
        super(masterTimeoutMs, 99);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        Log.e(TagUtils.logTag(SplashAdLoader.class.getSimpleName()), "Master Load TimeOut");
        if (loader.succeeded) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    @Override
    public final void onTick(long ms) {
        if (loader.finished) {
            if (loader.succeeded) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
            // Cancelling stops any further ticks and the onFinish call, so this path delivers the
            // result once.
            cancel();
        }
    }
}
