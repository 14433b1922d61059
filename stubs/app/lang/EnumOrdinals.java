// Stand-in for the switch map over Tink's OutputPrefixType: the case number of a prefix type
// (1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY), 0 for any other.
package app.lang;

public final class EnumOrdinals {
    private EnumOrdinals() {}

    public static int indexOf(int prefixType) {
        return prefixType >= 1 && prefixType <= 4 ? prefixType : 0;
    }
}
