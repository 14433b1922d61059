/*
 * Marker interface with no methods; EMPTY is a shared anonymous instance that adds nothing.
 */
package net.jalvovia;

public interface NetworkDefaults {

    public static final NetworkDefaults EMPTY = new NetworkDefaults() {
    };
}
