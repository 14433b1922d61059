package adcache;

import java.util.ArrayList;
import java.util.List;

/**
 * The process-wide store of cached list ads, looked up by key.
 */
public final class CachedAdRegistry {
    public static final List<CachedAdModel> cachedAds = new ArrayList<>();

    public static boolean has(String key) {
        return get(key) != null;
    }

    public static CachedAdModel get(String key) {
        // The first entry with an equal key wins. Every stored entry's key must be non-null.
        for (CachedAdModel model : cachedAds) {
            if (model.key.equals(key)) {
                return model;
            }
        }
        return null;
    }
}
