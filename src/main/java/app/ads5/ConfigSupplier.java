/*
 * Creates a new ConfigEntry from fixed values on every call.
 */
package app.ads5;

public final class ConfigSupplier implements ValueProvider {
    @Override
    public final Object createValue() {
        return new ConfigEntry(11, 12, 1007);
    }
}
