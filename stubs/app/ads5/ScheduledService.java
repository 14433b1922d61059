package app.ads5;

/**
 * Stand-in for the Google Mobile Ads internal service that SupplierFactory builds on an executor.
 */
public class ScheduledService {
    public final TaskExecutor executor;

    public ScheduledService(TaskExecutor executor) {
        this.executor = executor;
    }
}
