package app.ads5;

/**
 * Stand-in for a Google Mobile Ads internal prefetch cache entry: the request and what was fetched.
 */
public class PrefetchEntry {
    public PrefetchRequest request;
    public PrefetchPayload payload;
}
