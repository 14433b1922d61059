package e3;

/**
 * Stand-in for a Google Mobile Ads internal class: a request to open an ad's landing page;
 * {@code url} is its URL.
 */
public class LandingPageRequest {
    public String url;
}
