// Stand-in for Tink's AesEaxParameters.Variant.
package app.ads5;

public enum AesEaxVariant {
    TINK, CRUNCHY, NO_PREFIX
}
