package app.ads5;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Stand-in for the Google Mobile Ads internal future of an ad-loading step: a future
 * (androidx.concurrent's AbstractResolvableFuture) completed with the step's value.
 */
public class PendingResult extends AbstractResolvableFuture<Object> {

    public boolean complete(Object value) {
        return set(value);
    }
}
