package app.ads5;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Google Mobile Ads' internal executors: DEFAULT runs tasks on a background thread
 * pool.
 */
public final class TaskExecutors {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static final Executor DEFAULT = POOL::execute;

    private TaskExecutors() {
    }
}
