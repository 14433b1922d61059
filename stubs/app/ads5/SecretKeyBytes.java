// Stand-in for Tink's SecretBytes: a private copy of key material.
package app.ads5;

public final class SecretKeyBytes {
    private final byte[] bytes;

    private SecretKeyBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static SecretKeyBytes copyOf(byte[] bytes) {
        return new SecretKeyBytes(bytes.clone());
    }

    public int size() {
        return bytes.length;
    }
}
