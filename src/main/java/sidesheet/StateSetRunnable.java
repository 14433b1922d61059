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
        // setState settles the weakly held view itself; with the view gone it only stores the state.
        this.behavior.setState(this.state);
    }
}
