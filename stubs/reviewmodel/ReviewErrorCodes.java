package reviewmodel;

import java.util.HashMap;

/**
 * Stand-in for Play review 2.0.1's internal tables (not public API) behind ReviewException's
 * message: the name of each public ReviewErrorCode and its anchor in the ReviewErrorCode reference
 * page.
 */
public final class ReviewErrorCodes {
    public static final HashMap errorNames = new HashMap();
    public static final HashMap errorAnchors = new HashMap();

    static {
        put(-1, "PLAY_STORE_NOT_FOUND");
        put(-2, "INVALID_REQUEST");
        put(-100, "INTERNAL_ERROR");
    }

    private static void put(int code, String name) {
        errorNames.put(code, name);
        errorAnchors.put(code, name);
    }

    private ReviewErrorCodes() {
    }
}
