package app.ads5;

/**
 * Stand-in for Google Mobile Ads' internal (dagger-style) provider interface: returns a value.
 */
public interface ValueSource {
    Object get();
}
