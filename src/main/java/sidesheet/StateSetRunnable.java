package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Applies a state to the behavior's current view. It is run either directly or posted to the
 * view's queue.
 */
public final class StateSetRunnable implements Runnable {
    public final SideSheetBehavior behavior;
    public final int state;

    public StateSetRunnable(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final void run() {
        SideSheetBehavior behavior = this.behavior;
        int state = this.state;
        View view = (View) behavior.n.get();
        // The view is weakly held and may have been collected before a posted run, so a missing
        // view is skipped silently.
        if (view != null) {
            behavior.t(state, view, false);
        }
    }
}
