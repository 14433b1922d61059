/*
 * Checks in the background whether this app's store details page answers HTTP 200. On the main
 * thread it then records the result in AppLiveState, persists a positive result and notifies the
 * listener held by the result callback. Last, it cancels the timeout whose handler would otherwise
 * report the app as not live.
 */
package app.review;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import app.ads.init.AppLiveResultCallback;
import app.ads.init.CancellableTimeout;

import app.ads5.TagUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public final class AppLiveCheckTask extends AsyncTask<Void, Void, Boolean> {

	public final Context context;
	public final CancellableTimeout timeout;
	public final AppLiveResultCallback callback;

    public AppLiveCheckTask(Activity context, AppLiveResultCallback callback, CancellableTimeout timeout) {
        this.context = context;
		this.callback = callback;
		this.timeout = timeout;
    }

	/**
	 * Only HTTP 200 counts as live; any URL or network exception is logged and counts as not live.
	 */
	@Override
	public final Boolean doInBackground(Void[] params) {
		String packageName = context.getPackageName();
		boolean isLive = false;
		try {
			URL url = new URL(
				"https://play.google.com/store/apps/details?id=" + packageName);

			HttpURLConnection urlConnection = (HttpURLConnection) url
				.openConnection();
			// Caching is turned off so that each check reaches the server.
			urlConnection.setUseCaches(false);
			urlConnection.connect();
			int responseCode = urlConnection.getResponseCode();
			urlConnection.disconnect();

			// response belum tentu berhasil karena error 404
			if (responseCode == HttpURLConnection.HTTP_OK) {
				isLive = true;
			}
		} catch (Exception e) {
			Log.e(TagUtils.logTag(AppLiveState.class.getSimpleName()), e.toString());
		}

		return isLive;
	}

	/**
	 * Runs on the main thread. Only true is ever written to the private applivestore preference;
	 * this task never writes false.
	 */
	@Override
	public final void onPostExecute(Boolean isLive) {
		super.onPostExecute(isLive);

		if (isLive) {
			SharedPreferences sp = context.getSharedPreferences("applivestore",  Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("status", true);
			editor.apply();
		}

		AppLiveState.isAppLive = isLive;
		Log.d(TagUtils.logTag(AppLiveState.class.getSimpleName()), isLive ? "[RESULT CHECK] AppLive = true" : "[RESULT CHECK] AppLive = false");
		// The listener is told before the timeout is cancelled, and AppLiveState is already
		// updated so the listener can read the result.
		callback.listener.onAppLiveChecked(callback.target);
		timeout.cancel();
	}

}
