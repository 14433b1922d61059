/*
 * Creates a new service on each call, chosen by kind: kind 0 fetches a Clock from source and wraps
 * it in a TimedService, and any other kind ignores source and builds a ScheduledService on the
 * default task executor.
 */
package app.ads5;

import app.style.ProvidesChecks;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.Executor;

public final class SupplierFactory implements ValueProvider {

    public final  ValueSource source;
    public final int kind;


    @Override
    public final Object createValue() {
        switch (kind){
            case 0:{
                Clock supplier=(Clock) source.get();
                return new TimedService(supplier);
            }
            default:{
                Executor executor=TaskExecutors.DEFAULT;
                ProvidesChecks.checkNotNull(executor);
                return new ScheduledService(executor);
            }
        }

    }

    public SupplierFactory(ValueSource supplier, int n) {
        kind = n;
        source = supplier;
    }
}
