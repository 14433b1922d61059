package app.ads5;

/**
 * Stand-in for a Google Mobile Ads internal (protobuf-lite) message: the cache event recorded on a
 * request, with its status.
 */
public class CacheEvent {
    public CacheStatus status;

    public static CacheEventBuilder newBuilder() {
        return new CacheEventBuilder();
    }
}
