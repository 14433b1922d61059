package app.errors;

/**
 * Stand-in for the Google Mobile Ads internal request error handed to a signals callback: an error
 * code and its message.
 */
public class RequestError {
    public final int code;
    public final String message;

    public RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
