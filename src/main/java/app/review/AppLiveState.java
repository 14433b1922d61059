package app.review;

/**
 * Holds whether the app was found live on the store.
 */
@SuppressWarnings("unused")
public final class AppLiveState {

	public interface Callback {}

    /**
     * Set by the live check or by its timeout; false until one of them runs.
     */
    public static boolean isAppLive;
}
