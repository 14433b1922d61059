package app.ads5;

/**
 * Stand-in for Google Mobile Ads' internal loader of prefetched ads.
 */
public interface PrefetchLoader {
    PendingResult loadPrefetched(PrefetchRequest request, Object response);
}
