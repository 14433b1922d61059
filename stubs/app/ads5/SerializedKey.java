// Stand-in for Tink's serialized-key type handed to a key parser.
package app.ads5;

public interface SerializedKey {
}
