package sidesheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * One step of a settle animation. It re-posts itself through the tracker until the helper stops.
 */
public final class SettleRunnable implements Runnable {
    public final StateSettlingTracker tracker;

    public SettleRunnable(StateSettlingTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        StateSettlingTracker tracker = this.tracker;
        // Cleared first so that a following tracker.continueSettlingToState call can schedule
        // another step.
        tracker.settleRunnablePosted = false;
        androidx.customview.widget.ViewDragHelper helper = tracker.viewDragHelper;
        // Keep settling while the helper is still moving; otherwise apply the pending state.
        if (helper == null || !helper.continueSettling(true)) {
            SideSheetBehavior behavior = tracker.behavior;
            // The pending target state is committed only if the sheet is still settling.
            // Otherwise another state has replaced it.
            if (behavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                behavior.setState(tracker.targetState);
                return;
            }
            return;
        }
        tracker.continueSettlingToState(tracker.targetState);
    }
}
