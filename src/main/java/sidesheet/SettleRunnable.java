package sidesheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * One step of a settle animation. It re-posts itself through the callback until the helper stops.
 */
public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior.c_2 callback;

    public SettleRunnable(SideSheetBehavior.c_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        SideSheetBehavior.c_2 callback = this.callback;
        // Cleared first so that a following callback.a call can schedule another step.
        callback.b = false;
        v0.d_2 helper = callback.this$0.i;
        // Keep settling while the helper is still moving; otherwise apply the pending state.
        if (helper == null || !helper.g()) {
            SideSheetBehavior behavior = callback.this$0;
            int state = behavior.h;
            // The pending target state is committed only if the sheet is still settling (state 2).
            // Otherwise another state has replaced it.
            if (state == 2) {
                behavior.s(callback.a);
                return;
            }
            return;
        }
        callback.a(callback.a);
    }
}
