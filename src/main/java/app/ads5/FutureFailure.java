/*
 * Wraps the throwable a future failed with; FAILURE is a shared instance whose throwable records
 * no stack trace, since fillInStackTrace returns it unchanged.
 */
package app.ads5;

public final class FutureFailure {
    public static final FutureFailure FAILURE;
    public final Throwable cause;

    public FutureFailure(final Throwable thrown) {
        thrown.getClass();
        this.cause = thrown;
    }

    static {
        FAILURE = new FutureFailure(new Throwable("Failure occurred while trying to finish a future.") {
            @Override
            public synchronized Throwable fillInStackTrace() {
                return this;
            }
        });
    }
}
