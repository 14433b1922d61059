package app.ads5;

/**
 * Stand-in for Google Mobile Ads' internal futures helper: a result that is already complete.
 */
public final class FutureUtils {

    private FutureUtils() {
    }

    public static PendingResult immediate(Object value) {
        PendingResult result = new PendingResult();
        result.complete(value);
        return result;
    }
}
