// Stand-in for Tink's primitive-constructor interface as TagUtils implements it (createPrimitive).
package app.ads5;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(CryptoKey key) throws GeneralSecurityException;
}
