package adcache;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ads2.SwitchBigAdView;

/**
 * A big list ad row loaded through SwitchBigAdView: layout, row container, cache key, timing tag,
 * and the row's refresh callback.
 */
public final class CachedSwitchAdBig {
    public final int layoutRes;
    public final Activity activity;
    public final LinearLayout container;
    public final String keyCache;
    public final String tag;
    /**
     * Left null by the constructor and set afterwards; CachedSwitchAdBigListener skips the refresh
     * while it is null.
     */
    public SwitchBigAdView.DoneListener callback;

    public CachedSwitchAdBig(int layoutRes, Activity activity, LinearLayout container, String keyCache, String tag) {
        this.layoutRes = layoutRes;
        this.activity = activity;
        this.container = container;
        this.keyCache = keyCache;
        this.tag = tag;
    }
}
