package server;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One GET of a settings URL on OkHttp. A 2xx answer hands its body (a String) to the result
 * callback; any other answer or a network error calls the failure listener. Both run on the main
 * looper.
 */
public final class ServerRequest implements Callback {
    /**
     * One static client is shared by every request, so OkHttp's connection pool and threads are
     * reused.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public final String url;
    public final ResultCallback resultCallback;
    public final DataRequest.FailureListener failureListener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ServerRequest(String url, ResultCallback resultCallback, DataRequest.FailureListener failureListener) {
        this.url = url;
        this.resultCallback = resultCallback;
        this.failureListener = failureListener;
    }

    public final void start() {
        client.newCall(new Request.Builder().url(url).build()).enqueue(this);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // OkHttp calls back on its own thread. Posting moves the listener onto the main looper.
        handler.post(failureListener::onFailure);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // try-with-resources closes the response on every path, including non-2xx answers whose
        // body is never read.
        try (Response answer = response) {
            if (answer.isSuccessful()) {
                String body = answer.body().string();
                handler.post(() -> resultCallback.onResult(body));
                return;
            }
        } catch (IOException e) {
            // the body could not be read: a failure like any other
        }
        // Reached for a non-2xx answer or an unreadable body. The exception passed is then null.
        onFailure(call, null);
    }

    public interface ResultCallback {
        void onResult(Object result);
    }
}
