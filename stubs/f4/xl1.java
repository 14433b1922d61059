package f4;

/**
 * Stand-in for a Google Mobile Ads internal (obfuscated f4.xl1): whether Custom Tabs can be used,
 * i.e. whether androidx.browser is present.
 */
public final class xl1 {

    private xl1() {
    }

    public static boolean a() {
        try {
            Class.forName("androidx.browser.customtabs.CustomTabsIntent");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
