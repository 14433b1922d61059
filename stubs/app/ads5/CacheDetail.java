package app.ads5;

/**
 * Stand-in for a Google Mobile Ads internal (protobuf-lite) message: the detail of a cache status.
 */
public class CacheDetail {
    private static final CacheDetail DEFAULT_INSTANCE = new CacheDetail();

    public static CacheDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
