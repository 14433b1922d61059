package e3;

/**
 * Stand-in for a Google Mobile Ads internal (obfuscated e3.r_2): the client singleton {@code d}
 * whose {@code c} reads flag values.
 */
public final class r_2 {
    public static final r_2 d = new r_2();

    public final FlagReader c = new FlagReader();

    /** Reads a flag (an f4.sl) and returns its value. */
    public static final class FlagReader {
        public Object a(Object flag) {
            return ((f4.sl) flag).d();
        }
    }
}
