// Stand-in for Tink's Key type (the result of TagUtils.parseParameters).
package app.ads5;

public abstract class CryptoKey {
}
