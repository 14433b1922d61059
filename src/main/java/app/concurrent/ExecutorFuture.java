package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that can also notify listeners, each run on the executor passed with it.
 */
public interface ExecutorFuture<V> extends Future<V> {

    /**
     * Adds a listener to this future.
     *
     * @param listener the Runnable which will be called
     * @param executor the executor with which the Runnable will be called
     *
     */
    void addListener(Runnable listener, Executor executor);
}
