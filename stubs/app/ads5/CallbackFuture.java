package app.ads5;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Stand-in for Guava's package-private CombinedFuture that CallableFuture completes: a future
 * (androidx.concurrent's AbstractResolvableFuture) with the task that is computing its value.
 */
public class CallbackFuture extends AbstractResolvableFuture<Object> {
    /** The task computing the value; cleared when it finishes. */
    public volatile RunnableTask runningTask;

    public boolean complete(Object value) {
        return set(value);
    }

    public boolean fail(Throwable cause) {
        return setException(cause);
    }
}
