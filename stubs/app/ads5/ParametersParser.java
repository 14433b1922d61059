// Stand-in for Tink's key-parser interface as TagUtils implements it (parseParameters).
package app.ads5;

import java.security.GeneralSecurityException;

public interface ParametersParser {
    CryptoKey parseParameters(SerializedKey key) throws GeneralSecurityException;
}
