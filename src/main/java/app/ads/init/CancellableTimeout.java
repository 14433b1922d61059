package app.ads.init;

import android.os.CountDownTimer;

/**
 * One-shot timeout started on construction; onTimeout fires once unless cancel() is called
 * first.
 */
public final class CancellableTimeout {
    public final CountDownTimer timer;
    public boolean active = true;

    public interface TimeoutListener {
        void onTimeout();
    }

    public CancellableTimeout(long timeoutSeconds, TimeoutListener listener) {
        this.timer = new CountDownTimer(timeoutSeconds * 1000L, 99L) {
            @Override
            public void onFinish() {
                active = false;
                listener.onTimeout();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    // Stops the timer; true if it had not yet run out.
    public final boolean cancel() {
        timer.cancel();
        return active;
    }
}
