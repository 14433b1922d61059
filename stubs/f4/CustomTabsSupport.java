package f4;

/**
 * Stand-in for a Google Mobile Ads internal class: whether Custom Tabs can be used, i.e. whether
 * androidx.browser is present.
 */
public final class CustomTabsSupport {

    private CustomTabsSupport() {
    }

    public static boolean isAvailable() {
        try {
            Class.forName("androidx.browser.customtabs.CustomTabsIntent");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
