/*
 * Unchecked exception for startup failures, wrapping a cause or carrying a fixed message.
 */
package app.startup;

public final class StartupException extends RuntimeException {
    public StartupException(Throwable throwable) {
        super(throwable);
    }

    public StartupException() {
        super("Context cannot be null");
    }
}
