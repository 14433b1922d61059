/*
 * Decides whether to show an app-open ad when the whole app returns to the foreground, and records
 * when it went to the background. The process lifecycle calls onMoveToBackground on stop, which
 * stores a timestamp to the second in prefs. It calls onMoveToForeground on start, which reads
 * that timestamp back through secondsSinceBackground inside shouldSkipOpenAd. Activity start
 * callbacks keep currentActivity pointing at the last started activity, and every ad path needs
 * it. Public static flags and openAdDisplaying let other ad code suppress overlapping ads, and the
 * ad callbacks receive this application.
 */
package id.dalvaro.khanza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ads5.TagUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.ads3.TimingOpenAdLoader;

import app.ads.init.SettingsLoader;
import app.ads.init.AdIntervalChecker;

import app.ads4.AdBaseActivity;

import callbacks.DelayedOpenAdRunnable;
import callbacks.OpenAdLoadCallback;

import app.ads2.OpenAdCallback;

public class IklanApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * notifyListeners walks these entries and skips null ones.
     */
    public final ArrayList<Listener> listeners = new ArrayList<Listener>();
    /**
     * Static, so one value is shared across the process; while it is true the foreground check
     * skips the open ad.
     */
    public static boolean fullScreenAdShowing = false;

    /**
     * One-shot suppression: shouldSkipOpenAd clears it when it acts on it, so only one foreground
     * return is skipped.
     */
    public static boolean adTemporarilyOff = false;


    public final NoOpLoadCallback adListener = new NoOpLoadCallback();
    /**
     * Only the lap_no_timer branch of onMoveToForeground uses it, and it dereferences it, so it
     * must be assigned before that branch runs.
     */
    public TimingOpenAdLoader adLoader;
    public SharedPreferences prefs;
    /**
     * The last activity reported by onActivityStarted; it stays set after that activity stops,
     * which is why shouldSkipOpenAd also checks the finishing and destroyed state.
     */
    public Activity currentActivity;
    /**
     * Must be true before foreground events do anything; nothing in this class sets it.
     */
    public boolean initialized = false;
    /**
     * Set before an ad is loaded, so a second start event while an ad is pending is skipped.
     */
    public boolean openAdDisplaying = false;

    /**
     * Returns true at the first rule that blocks an ad and logs why. The checks run in order, so
     * later ones rely on earlier ones passing; for example, loadAdsModel is only reached once
     * currentActivity is known to be non-null.
     */
    public final boolean shouldSkipOpenAd() {
        // don't display OpenAds
        if (TagUtils.adsDisabled && SettingsLoader.isDebug) {
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: ad disable from String.xml && isDebug=true");
            return true;
        }
        // null activity
        if (currentActivity == null) {
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: current activity null, not load/show openAds");
            return true;
        }

        if (!(currentActivity instanceof AdBaseActivity)) {
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: activity is not instance of IklanOpenAdActivity, not show openAds[1]");
            return true;
        }

        // With no stored background time, secondsSinceBackground returns 0, so the first return is
        // skipped whenever backgroundOpenAdMinTime is positive. For example, 5 seconds away with a
        // minimum of 10 skips the ad.
        if (secondsSinceBackground() < TagUtils.loadAdsModel(currentActivity).appConfig.backgroundOpenAdMinTime) {
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: terahir at background " + secondsSinceBackground() + "<" + TagUtils.loadAdsModel(currentActivity).appConfig.backgroundOpenAdMinTime + " not load and show open ad");
            return true;
        }

        // This check comes after the time rule, so a short trip to the background leaves the flag
        // set for a later return.
        if (adTemporarilyOff) {
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: temporaryOff = true, not load/show openAds");
            Log.d(TagUtils.logTag(this), "IklanOpenAd set off temporary set to false");
            adTemporarilyOff = false;
            return true;
        }

        if (fullScreenAdShowing) {
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: isFullScreenAdDisplaying = true, not load/show openAds");
            return true;
        }

        if (openAdDisplaying) {
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: openAdDisplaying = true, not load/show openAds");
            return true;
        }

        if (!(currentActivity instanceof AdBaseActivity)) {
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: activity is not instance of IklanOpenAdActivity, not show openAds");
            return true;
        }

        // currentActivity is only replaced on start, so it may point at an activity that has since
        // finished.
        if (currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            Log.e(TagUtils.logTag(this), "OpenAds moveToForeGround: current activity not running, not display OpenAd");
            return true;
        }
        // not show OpenAds cause frequency / jeda
        if (!AdIntervalChecker.isIntervalElapsed(prefs, "openAdApp", TagUtils.loadAdsModel(currentActivity).appConfig.openAdMinTime)) {
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: IklanOpenAd jeda waktu : not load/show open ad");
            return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        // Registers for per-activity callbacks and, through ProcessLifecycleOwner, for app-wide
        // start and stop; prefs is the store that the background and foreground methods share.
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        prefs = getSharedPreferences("iklan_app_identifier", Context.MODE_PRIVATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Each branch chooses by openAdType first, then calls shouldSkipOpenAd, then marks
        // openAdDisplaying before starting any ad work.
        if (!initialized) {
            Log.e(TagUtils.logTag(this), "OpenAds moveToForeGround: OpenAds is not init yet, not load/show open ad!");
            return;
        }

        // For "las", a fresh loader loads with a timeout behind a progress dialog that cannot be
        // cancelled; the callback receives the dialog and the loader.
        if (TagUtils.loadAdsModel(currentActivity).appConfig.openAdType.equals("las")) {

            if (shouldSkipOpenAd()) return;

            openAdDisplaying = true;
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: activity is instance of IklanOpenAdActivity, showOpenAds : openAdLoadAndShow");

            // progress bar
            ProgressDialog progress = new ProgressDialog(currentActivity);
            progress.setMessage("Loading Ad..");
            progress.setCancelable(false);
            progress.show();
            notifyListeners("beforeAdShown");
            TimingOpenAdLoader timingOpenAdLoader = new TimingOpenAdLoader(currentActivity);

            timingOpenAdLoader.loadWithTimeout(new OpenAdLoadCallback(this, progress, timingOpenAdLoader));

        } else if (TagUtils.loadAdsModel(currentActivity).appConfig.openAdType.equals("lap_no_timer")) {


            // For "lap_no_timer", the shared adLoader shows its ad without a dialog, after being
            // pointed at the current activity.
            if (shouldSkipOpenAd()) return;

            openAdDisplaying = true;
            notifyListeners("beforeAdShown");
            adLoader.activity = currentActivity;
            adLoader.showAd(new OpenAdCallback(this));


        } else {

            // jika skipOpenAd workflow jangan lanjut
            if (shouldSkipOpenAd()) return;

            openAdDisplaying = true;
            Log.d(TagUtils.logTag(this), "OpenAds moveToForeGround: activity is instance of IklanOpenAdActivity, showOpenAds : openAdLoadAndPrecache");

            // progress bar
            ProgressDialog progress = new ProgressDialog(currentActivity);

            progress.setMessage("Loading Ad..");
            progress.setCancelable(false);
            progress.show();


            new Handler().postDelayed(new DelayedOpenAdRunnable(this, progress), 1000);
        }

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only start events are tracked; the other callbacks are empty, so currentActivity is
        // never cleared.
        Log.d(TagUtils.logTag(this), "IklanApp : Activity updated");
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @SuppressLint("SimpleDateFormat")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        // Stores the current time as dd/MM/yyyy HH:mm:ss in the default time zone, so precision is
        // whole seconds; apply writes asynchronously.
        Log.d(TagUtils.logTag(this), "App in background");
        SharedPreferences.Editor editor = prefs.edit();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String date = dateFormat.format(Calendar.getInstance().getTime());
        editor.putString("app_at_background", date);
        editor.apply();
    }

    @SuppressLint("SimpleDateFormat")
    public final int secondsSinceBackground() {
        int seconds = 0;
        String lastActiveStoredValue = prefs.getString("app_at_background", "kosong");
        if (lastActiveStoredValue.equals("kosong")) return seconds;
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String date_pertama = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
        try {
            Date pertama = dateFormat.parse(date_pertama);
            Date kedua = dateFormat.parse(lastActiveStoredValue);
            long difference = pertama.getTime() - kedua.getTime();
            seconds = (int) TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    public final void notifyListeners(String action) {

        // Only non-null listeners are examined; an empty list does nothing.
        for (Listener listener : listeners) {
            if (listener != null) {

                // a listener carries no handler for these events
                if (action.equals("beforeAdShown"))
                    throw new NullPointerException();

                if (action.equals("onAdClosed"))
                    throw new NullPointerException();
            }
        }
    }

    public final class Listener {
    }
}
