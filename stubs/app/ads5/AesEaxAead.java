// Stand-in for Tink's AesEax AEAD primitive: holds its key (TagUtils.createPrimitive only constructs it).
package app.ads5;

public final class AesEaxAead {
    public final AesEaxSecretKey key;

    public AesEaxAead(AesEaxSecretKey key) {
        this.key = key;
    }
}
