package app.ads5;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Mobile Ads' internal executor type: an Executor.
 */
public interface TaskExecutor extends Executor {
}
