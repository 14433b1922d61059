package app.ads.init;

import android.util.Log;

import app.listener.Listener;

import app.ads5.TagUtils;

/**
 * Once Admob init completes, marks "admob" done and succeeded, then clears its in-progress flag.
 */
public final class AdmobInitListener implements Listener {
    @Override
    public final void onComplete() {
        Log.d(TagUtils.logTag(AdInitializer.class.getSimpleName()), "RealInit Admob : sukses");
        AdInitializer.setInitDone("admob");
        AdInitializer.setInitSucceeded("admob", true);
        AdInitializer.setInitInProgress("admob", false);
    }
}
