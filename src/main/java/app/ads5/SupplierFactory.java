package app.ads5;

import app.common.ClockSource;
import app.style.StyleAttrs;

public final class SupplierFactory implements ValueProvider {

    public final  ValueSource source;
    public final int kind;


    @Override
    public final Object createValue() {
        // Kind 0 builds a TimedService from the clock supplied by source. Every other kind ignores
        // source and uses the default executor.
        switch (kind){
            case 0:{
                ClockSource supplier=(ClockSource) source.get();
                return new TimedService(supplier);
            }
            default:{
                TaskExecutor executor=TaskExecutors.DEFAULT;
                StyleAttrs.checkNotNull(executor);
                return new ScheduledService(executor);
            }
        }

    }

    public SupplierFactory(ValueSource supplier, int n) {
        kind = n;
        source = supplier;
    }
}
