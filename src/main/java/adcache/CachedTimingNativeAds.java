package adcache;

import android.app.Activity;
import android.widget.LinearLayout;

import app.nativeads.NativeAdBigSlot;

/**
 * A small list ad row loaded through the native chain: layout, row container, cache key, timing
 * tag, and the row's refresh callback.
 */
public final class CachedTimingNativeAds {
    public final int layoutRes;
    public final Activity activity;
    public final LinearLayout container;
    public final String keyCache;
    public final String tag;
    /**
     * Left null by the constructor; CachedTimingNativeAdsListener calls its onFailed only once it
     * has been set.
     */
    public NativeAdBigSlot.BigSlotCallback callback;

    public CachedTimingNativeAds(int layoutRes, Activity activity, LinearLayout container, String keyCache, String tag) {
        this.layoutRes = layoutRes;
        this.activity = activity;
        this.container = container;
        this.keyCache = keyCache;
        this.tag = tag;
    }
}
