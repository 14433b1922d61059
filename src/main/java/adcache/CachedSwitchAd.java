package adcache;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ads2.SwitchAdView;

/**
 * A small list ad row loaded through SwitchAdView: layout, row container, cache key, timing tag,
 * and the row's refresh callback.
 */
public final class CachedSwitchAd {
    public final int layoutRes;
    public final Activity activity;
    public final LinearLayout container;
    public final String keyCache;
    public final String tag;
    /**
     * Left null by the constructor and set afterwards; CachedSwitchAdListener skips the refresh
     * while it is null.
     */
    public SwitchAdView.DoneListener callback;

    public CachedSwitchAd(int layoutRes, Activity activity, LinearLayout container, String keyCache, String tag) {
        this.layoutRes = layoutRes;
        this.activity = activity;
        this.container = container;
        this.keyCache = keyCache;
        this.tag = tag;
    }
}
