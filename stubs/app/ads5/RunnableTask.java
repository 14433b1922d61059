package app.ads5;

/**
 * Stand-in for Guava's package-private InterruptibleTask, the base of CallableFuture: run() computes
 * the value once, unless the future is already done, and hands the value or the failure on.
 */
public abstract class RunnableTask implements Runnable {

    public RunnableTask() {
    }

    public abstract boolean isDone();

    public abstract Object runTask() throws Exception;

    public abstract String describeTask();

    public abstract void setResult(Object result);

    public abstract void setException(Throwable cause);

    @Override
    public final void run() {
        // Unlike Guava's, run() records no thread to interrupt.
        if (isDone()) {
            return;
        }
        Object result;
        try {
            result = runTask();
        } catch (Throwable t) {
            setException(t);
            return;
        }
        setResult(result);
    }

    @Override
    public String toString() {
        return describeTask();
    }
}
