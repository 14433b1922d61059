package f4;

/**
 * Stand-in for a Google Mobile Ads internal (obfuscated f4.tk): the flag holding the pattern of URLs
 * that open without the special handling; by default it matches none.
 */
public final class tk {
    public static final sl s7 = new sl("gads:cct_plain_url_pattern", "");

    private tk() {
    }
}
