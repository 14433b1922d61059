package f4;

/**
 * Stand-in for a Google Mobile Ads internal class: a named flag with a default value. Without the
 * SDK's flag service its value is the default.
 */
public class AdFlag {
    public final String name;
    public final Object defaultValue;

    public AdFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value. */
    public Object value() {
        return defaultValue;
    }
}
