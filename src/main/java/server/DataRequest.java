package server;

public final class DataRequest {
    public interface FailureListener {
        void onFailure();
    }
}
