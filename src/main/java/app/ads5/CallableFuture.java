/*
 * Runs a Callable as a task and reports its outcome to a CallbackFuture, clearing the future's
 * running-task reference before any result, failure or cancellation is applied.
 */
package app.ads5;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallableFuture extends RunnableTask {
    public final CallbackFuture future;
    public final Callable callable;
    public final Executor executor;

    public CallableFuture(final CallbackFuture future, final Callable callable, final Executor executor) {
        super();
        this.future = future;
        // getClass throws NullPointerException on a null executor.
        executor.getClass();
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public boolean isDone() {
        // Completion is read from the future, not tracked here.
        return this.future.isDone();
    }

    @Override
    public Object runTask() throws Exception {
        return this.callable.call();
    }

    @Override
    public String describeTask() {
        return this.callable.toString();
    }

    @Override
    public void setResult(final Object o) {
        this.future.runningTask = null;
        this.future.complete(o);
    }

    @Override
    public void setException(Throwable cause) {
        this.future.runningTask = null;
        // An ExecutionException is unwrapped so the future fails with its cause; a
        // CancellationException cancels the future without interrupting and fails nothing.
        if (cause instanceof ExecutionException) {
            cause = ((ExecutionException)cause).getCause();
        }
        else if (cause instanceof CancellationException) {
            this.future.cancel(false);
            return;
        }
        this.future.fail(cause);
    }
}
