package core;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play core's internal base (not public API) of a request run against a bound
 * service: a Runnable tied to the task it completes.
 */
public abstract class RequestTask implements Runnable {
    public final TaskCompletionSource source;

    public RequestTask(TaskCompletionSource source) {
        this.source = source;
    }
}
