package review;

import android.os.Bundle;

/**
 * Stand-in for Play review 2.0.1's internal helper (not public API) that builds the options Bundle
 * sent with a review request; this build sends no options.
 */
public final class ReviewBundles {

    private ReviewBundles() {
    }

    public static Bundle createBundle() {
        return new Bundle();
    }
}
