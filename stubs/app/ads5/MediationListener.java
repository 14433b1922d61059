package app.ads5;

/**
 * Stand-in for Google Mobile Ads' internal mediation load listener that the app-open callback
 * reports to.
 */
public interface MediationListener {
    void onLoaded();

    void onLoadFailed(int code, String message);
}
