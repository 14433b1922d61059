package app.ads5;

/**
 * Stand-in for the Google Mobile Ads internal value that ConfigSupplier creates from three ints.
 */
public class ConfigEntry {
    public final int first;
    public final int second;
    public final int third;

    public ConfigEntry(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
