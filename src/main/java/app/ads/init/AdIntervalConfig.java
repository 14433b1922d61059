package app.ads.init;

import android.app.Activity;

/**
 * Minimum seconds between two loads under one timing key (a network name, or a network name with
 * "_banner"/"_native"). The settings hold no such value per key, so every key may load at once.
 */
public final class AdIntervalConfig {
    public static int getInterval(Activity activity, String key) {
        // Zero means no wait, so every key may load at once.
        return 0;
    }
}
