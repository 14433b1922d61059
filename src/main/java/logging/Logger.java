package logging;

import android.util.Log;

/**
 * Log helper of the ad framework. The JSON readers extend it and log each key they read under the
 * "logadsjson" tag.
 */
public class Logger {
    /**
     * Every method logs under this one tag, so filtering on "logadsjson" shows all of the
     * framework's lines.
     */
    public static final String TAG = "logadsjson";

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logLine(String message) {
        Log.d(TAG, message);
    }

    public static void logValue(String key, String value) {
        Log.d(TAG, key + " = " + value);
    }

    /**
     * The " (default)" suffix marks values that were not read from the JSON.
     */
    public static void logDefault(String key, String value) {
        Log.d(TAG, key + " = " + value + " (default)");
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
