package server;

/**
 * A settings request; its result callback receives the response.
 */
public class ServerRequest {
    public interface ResultCallback {
        void onResult(Object result);
    }
}
