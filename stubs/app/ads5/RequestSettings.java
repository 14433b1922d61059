package app.ads5;

/**
 * Stand-in for the Google Mobile Ads internal settings of an ad request; the builder records the
 * cache information.
 */
public class RequestSettings {
    public final Builder builder = new Builder();

    public static final class Builder {
        public CacheEvent cacheInfo;

        public Builder setCacheInfo(CacheEvent cacheInfo) {
            this.cacheInfo = cacheInfo;
            return this;
        }
    }
}
