// Stand-in for Tink's AesEaxKey.
package app.ads5;

public final class AesEaxSecretKey extends CryptoKey {
    public final AesEaxParams params;
    public final SecretKeyBytes keyBytes;
    public final Integer idRequirement;

    AesEaxSecretKey(AesEaxParams params, SecretKeyBytes keyBytes, Integer idRequirement) {
        this.params = params;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
