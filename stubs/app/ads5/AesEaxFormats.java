// Stand-in for Tink's AES-EAX proto serialization constants.
package app.ads5;

public final class AesEaxFormats {
    public static final KeyFormatEntry ENTRY = new KeyFormatEntry("type.googleapis.com/google.crypto.tink.AesEaxKey");

    private AesEaxFormats() {}
}
