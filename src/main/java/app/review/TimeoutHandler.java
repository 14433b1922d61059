/*
 * Handles the store-check timeout: it marks the app as not live, without touching the stored
 * preference, and notifies the same listener that AppLiveCheckTask would.
 */
package app.review;

import android.util.Log;

import app.ads.init.AppLiveResultCallback;
import app.ads.init.CancellableTimeout;

import app.ads5.TagUtils;

public final class TimeoutHandler implements CancellableTimeout.TimeoutListener {

	public final AppLiveResultCallback callback;

	public TimeoutHandler(AppLiveResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onTimeout() {
		Log.e(TagUtils.logTag(AppLiveState.class.getSimpleName()), "Time out while checking applive at store");
		AppLiveState.isAppLive = false;
		callback.listener.onAppLiveChecked(callback.target);
	}
}
