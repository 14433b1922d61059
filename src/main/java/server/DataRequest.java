package server;

/**
 * A settings request; its failure listener is told when the request fails.
 */
public class DataRequest {
    public interface FailureListener {
        void onFailure();
    }
}
