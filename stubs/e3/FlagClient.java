package e3;

/**
 * Stand-in for a Google Mobile Ads internal class: the client singleton {@code INSTANCE} whose
 * {@code flags} reads flag values.
 */
public final class FlagClient {
    public static final FlagClient INSTANCE = new FlagClient();

    public final FlagReader flags = new FlagReader();

    /** Reads a flag (an f4.AdFlag) and returns its value. */
    public static final class FlagReader {
        public Object get(Object flag) {
            return ((f4.AdFlag) flag).value();
        }
    }
}
