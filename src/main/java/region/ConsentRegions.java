package region;

/**
 * The regions where the consent dialog is asked: the countries of the European Economic Area (the
 * EU members, Iceland, Liechtenstein and Norway), the United Kingdom and Switzerland, as ISO 3166
 * country codes (what Locale.getCountry() gives).
 */
public final class ConsentRegions {
    public static final String[] COUNTRY_CODES = {
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
        "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
        "IS", "LI", "NO",
        "GB",
        "CH"
    };

    /**
     * Region numbers are indices into COUNTRY_CODES, so 0 is "AT" and 31 is "CH".
     */
    public static int[] allRegions() {
        int[] regions = new int[COUNTRY_CODES.length];
        for (int i = 0; i < regions.length; i++) {
            regions[i] = i;
        }
        return regions;
    }

    /**
     * A region outside 0..31 throws ArrayIndexOutOfBoundsException.
     */
    public static String countryCode(int region) {
        return COUNTRY_CODES[region];
    }
}
