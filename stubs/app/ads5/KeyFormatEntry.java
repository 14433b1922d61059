// Stand-in for Tink's key-format registry entry (a type URL), as TagUtils reads AesEaxFormats.ENTRY.
package app.ads5;

public final class KeyFormatEntry {
    public final String typeUrl;

    public KeyFormatEntry(String typeUrl) {
        this.typeUrl = typeUrl;
    }
}
