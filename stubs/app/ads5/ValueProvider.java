package app.ads5;

/**
 * Stand-in for Google Mobile Ads' internal (dagger-style) factory interface: creates the value it
 * provides.
 */
public interface ValueProvider {
    Object createValue();
}
