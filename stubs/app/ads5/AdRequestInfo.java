package app.ads5;

/**
 * Stand-in for the Google Mobile Ads internal ad request of a prefetch request, with its settings.
 */
public class AdRequestInfo {
    private final RequestSettings settings = new RequestSettings();

    public RequestSettings getSettings() {
        return settings;
    }
}
