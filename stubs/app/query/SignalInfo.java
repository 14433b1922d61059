package app.query;

/**
 * Stand-in for Google Mobile Ads' signals result (as the public QueryInfo): the query string that
 * carries the collected signals.
 */
public class SignalInfo {
    public final String query;

    public SignalInfo(String query) {
        this.query = query;
    }
}
