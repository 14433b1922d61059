package f4;

/**
 * Stand-in for a Google Mobile Ads internal class: the flag holding the pattern of URLs that open
 * without the special handling; by default it matches none.
 */
public final class CustomTabsUrlFlags {
    public static final AdFlag PLAIN_URL_PATTERN = new AdFlag("gads:cct_plain_url_pattern", "");

    private CustomTabsUrlFlags() {
    }
}
