package app.ads5;

import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for the Google Mobile Ads internal service that SupplierFactory builds from a clock.
 */
public class TimedService {
    public final Clock clock;

    public TimedService(Clock clock) {
        this.clock = clock;
    }
}
