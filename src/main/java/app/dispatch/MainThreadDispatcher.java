package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Lazily created singleton that installs a main-looper handler for message code 0.
 */
public final class MainThreadDispatcher {
    /**
     * The singleton instance of MainThreadDispatcher.
     */
    public static MainThreadDispatcher instance;

    /**
     * Lock object for synchronization.
     */
    public final Object lock = new Object();

    /**
     * Payload carried by messages handled on the main thread.
     */
    public static final class MessageBody {
    }

    /**
     * The handler is created but not stored, so it lives only as long as the main looper holds
     * queued messages for it.
     */
    public MainThreadDispatcher() {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only code 0 is consumed; returning false for any other code lets the handler's
                // own handleMessage see it.
                if (msg.what == 0) {
                    dispatchOnMainThread((MessageBody) msg.obj);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Get the singleton instance of MainThreadDispatcher, creating it on first use.
     *
     * @return The singleton instance.
     */
    public static MainThreadDispatcher getInstance() {
        // The check and assignment are not synchronized, so two threads calling this at once can
        // each build an instance.
        if (instance == null) {
            instance = new MainThreadDispatcher();
        }
        return instance;
    }

    /**
     * Handles a message body under the lock; a missing body fails with a NullPointerException.
     *
     * @param messageBody The message body.
     * @return Always `true`.
     */
    private boolean dispatchOnMainThread(MessageBody messageBody) {
        // The lock only guards the null check; callers on other threads share it through the
        // public field.
        synchronized (lock) {
            if (messageBody == null) {
                throw new NullPointerException();
            }
        }
        return true;
    }
}
