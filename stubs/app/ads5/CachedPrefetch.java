package app.ads5;

/**
 * Stand-in for the Google Mobile Ads internal payload of a cached prefetched ad: its response.
 */
public class CachedPrefetch extends PrefetchPayload {
    public final Object response;

    public CachedPrefetch(Object response) {
        this.response = response;
    }
}
