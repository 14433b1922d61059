// Stand-in for the names of Tink's OutputPrefixType values.
package app.internal;

public final class PrefixTypeNames {
    private static final String[] NAMES = {"UNKNOWN_PREFIX", "TINK", "LEGACY", "RAW", "CRUNCHY"};

    private PrefixTypeNames() {}

    public static String nameOf(int prefixType) {
        return prefixType >= 0 && prefixType < NAMES.length ? NAMES[prefixType] : "UNRECOGNIZED";
    }
}
