package app.ads5;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Mobile Ads internal service that SupplierFactory builds on an executor.
 */
public class ScheduledService {
    public final Executor executor;

    public ScheduledService(Executor executor) {
        this.executor = executor;
    }
}
