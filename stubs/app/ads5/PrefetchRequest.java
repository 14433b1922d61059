package app.ads5;

/**
 * Stand-in for the Google Mobile Ads internal request behind a prefetch entry.
 */
public class PrefetchRequest {
    public final AdRequestInfo adRequest;

    public PrefetchRequest(AdRequestInfo adRequest) {
        this.adRequest = adRequest;
    }
}
