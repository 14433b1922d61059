package app.ads5;

/**
 * Stand-in for Google Mobile Ads' internal ad-request failure: an error code and a message.
 */
public class RequestException extends Exception {
    public final int code;

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
    }
}
