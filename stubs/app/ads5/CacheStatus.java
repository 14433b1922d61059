package app.ads5;

/**
 * Stand-in for a Google Mobile Ads internal (protobuf-lite) message: the cache status of a request,
 * with its detail. ResultMapper writes it through the static setters, as generated code does.
 */
public class CacheStatus {
    /** Whether the default status fields were set. */
    public boolean hasDefaults;
    public CacheDetail detail;

    public static CacheStatusBuilder newBuilder() {
        return new CacheStatusBuilder();
    }

    public static void setDefaults(CacheStatus status) {
        status.hasDefaults = true;
    }

    public static void setDetail(CacheStatus status, CacheDetail detail) {
        status.detail = detail;
    }

    CacheStatus copy() {
        CacheStatus copy = new CacheStatus();
        copy.hasDefaults = hasDefaults;
        copy.detail = detail;
        return copy;
    }
}
