// Stand-in for Tink's AesEaxParameters: key size, IV size (bytes) and variant; the tag size is 16.
package app.ads5;

public final class AesEaxParams {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final AesEaxVariant variant;

    /**
     * Unlike Tink's builder, the key and IV sizes go unchecked here.
     */
    public AesEaxParams(Integer keySizeBytes, Integer ivSizeBytes, AesEaxVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.variant = variant;
    }
}
