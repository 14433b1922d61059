// Stand-in for Tink's AesEaxKey.Builder: checks the key against its parameters and the id requirement.
package app.ads5;

import java.security.GeneralSecurityException;

public final class AesEaxKeyBuilder {
    public AesEaxParams params;
    public SecretKeyBytes keyBytes;
    public Integer idRequirement;

    public AesEaxSecretKey build() throws GeneralSecurityException {
        if (params == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (params.keySizeBytes != keyBytes.size()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (params.variant != AesEaxVariant.NO_PREFIX && idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (params.variant == AesEaxVariant.NO_PREFIX && idRequirement != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        // Tink's builder also derives the output prefix from variant and ID here; this one keeps
        // only the three inputs.
        return new AesEaxSecretKey(params, keyBytes, idRequirement);
    }
}
