package app.style;

/**
 * Stand-in for the (dagger Preconditions-style) null check that Google Mobile Ads' internal
 * providers apply to what they return.
 */
public final class ProvidesChecks {

    private ProvidesChecks() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
