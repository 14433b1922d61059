package app.ads5;

import app.common.ClockSource;

/**
 * Stand-in for the Google Mobile Ads internal service that SupplierFactory builds from a clock.
 */
public class TimedService {
    public final ClockSource clock;

    public TimedService(ClockSource clock) {
        this.clock = clock;
    }
}
