/*
 * Rate-limits loads per key by storing the time of the last allowed load in SharedPreferences as
 * text in the form dd/MM/yyyy HH:mm:ss. A check answers true and restamps the key when nothing is
 * stored or at least the interval has passed. Otherwise it answers false and leaves the stamp
 * unchanged, so the wait runs from the last allowed load. Both checks use secondsBetween to get
 * the difference.
 */
package app.ads.init;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads5.TagUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class AdIntervalChecker {

    @SuppressLint("SimpleDateFormat")
    public static boolean isIntervalElapsed(SharedPreferences preferences, String key, int intervalInSeconds) {
        // The fixed default string marks a key that has never been stamped, so the first check for
        // any key always answers true.
        String storedTime = preferences.getString(key, "kosong");

        if (storedTime.equals("kosong")) {
            Log.d(TagUtils.logTag("TimingCustom"),
                    "JedaWaktu " + key + " kosong, load " + key);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                    .format(Calendar.getInstance().getTime()));
            // apply() writes in the background, so a read right after it still sees the new value
            // from the in-memory preferences.
            editor.apply();
            return true;
        } else {
            SimpleDateFormat formatDateStore = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            String currentFormattedTime = formatDateStore.format(Calendar.getInstance().getTime());
            // The current time is formatted and then parsed back, so both times have whole-second
            // precision in the default time zone. Text that cannot be parsed gives 0.
            int interval = secondsBetween(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"),
                    storedTime, currentFormattedTime);

            // For example, a stamp of 10:00:00, a current time of 10:00:45 and an interval of 60
            // give 45 < 60, so the answer is false. A clock set backwards gives a negative
            // interval and also answers false.
            if (interval < intervalInSeconds) {
                String tag = TagUtils.logTag("TimingCustom");
                Log.d(tag, "JedaWaktu " + interval + "<" + intervalInSeconds + ", tidak load " + key);
                return false;
            } else {
                Log.d(TagUtils.logTag("TimingCustom"),
                        "JedaWaktu " + interval + ">=" + intervalInSeconds
                                + ", load " + key);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                        .format(Calendar.getInstance().getTime()));
                editor.apply();
                return true;
            }
        }
    }

    /**
     * Same as isIntervalElapsed, but the threshold comes from AdIntervalConfig.getInterval for
     * this key. It is read again for each log message, so those calls must return the same value
     * for the log to match the decision.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isIntervalElapsedForAd(Activity activity, SharedPreferences preferences, String key) {
        String storedTime = preferences.getString(key, "kosong");

        if (storedTime.equals("kosong")) {
            Log.d(TagUtils.logTag(AdIntervalChecker.class.getSimpleName()),
                    "JedaWaktu " + key + " kosong, load " + key);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                    .format(Calendar.getInstance().getTime()));
            editor.apply();
            return true;
        } else {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            String currentFormattedTime = format.format(Calendar.getInstance().getTime());
            int interval = secondsBetween(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"), storedTime,
                    currentFormattedTime);

            if (interval < AdIntervalConfig.getInterval(activity, key)) {
                Log.d(TagUtils.logTag(AdIntervalChecker.class.getSimpleName()),
                        "JedaWaktu " + interval + "<" + AdIntervalConfig.getInterval(activity, key)
                                + ", tidak load " + key);
                return false;
            } else {
                Log.d(TagUtils.logTag(AdIntervalChecker.class.getSimpleName()),
                        "JedaWaktu " + interval + ">=" + AdIntervalConfig.getInterval(activity, key)
                                + ", load " + key);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                        .format(Calendar.getInstance().getTime()));
                editor.apply();
                return true;
            }
        }
    }

    // Returns 0 when either timestamp cannot be parsed.
    public static int secondsBetween(SimpleDateFormat formatter, String startTime, String endTime) {
        try {
            Date dateStart = formatter.parse(startTime);
            Date dateStop = formatter.parse(endTime);
            long diff = dateStop.getTime() - dateStart.getTime();

            return (int) TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
