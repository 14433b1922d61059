package adcache;

import android.widget.LinearLayout;

/**
 * One cached list ad: its key, the row container showing it, the detached layout the ad loads into,
 * and whether the load failed.
 */
public final class CachedAdModel {
    public String key;
    public LinearLayout container;
    public LinearLayout adLayout;
    /**
     * Set true by the cached listeners once their chain runs out of networks.
     */
    public boolean failed;
}
