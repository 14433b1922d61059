package app.ads5;

/**
 * Stand-in for the Google Mobile Ads internal payload of a prefetch cache entry.
 */
public class PrefetchPayload {
}
