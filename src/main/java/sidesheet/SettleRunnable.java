package sidesheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * One step of a settle animation. It re-posts itself through the callback until the helper stops.
 */
public final class SettleRunnable implements Runnable {
    public final StateSettlingTracker callback;

    public SettleRunnable(StateSettlingTracker callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        StateSettlingTracker callback = this.callback;
        // Cleared first so that a following callback.a call can schedule another step.
        callback.b = false;
        androidx.customview.widget.ViewDragHelper helper = callback.viewDragHelper;
        // Keep settling while the helper is still moving; otherwise apply the pending state.
        if (helper == null || !helper.continueSettling(true)) {
            SideSheetBehavior behavior = callback.this$0;
            int state = behavior.getState();
            // The pending target state is committed only if the sheet is still settling (state 2).
            // Otherwise another state has replaced it.
            if (state == 2) {
                behavior.setState(callback.a);
                return;
            }
            return;
        }
        callback.a(callback.a);
    }
}
