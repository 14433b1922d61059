package sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Stand-in for material's package-private SideSheetBehavior.StateSettlingTracker (a nested class,
 * so it cannot take that name here): drives a settle animation of the sheet's view one frame at a
 * time through SettleRunnable and then applies the target state.
 */
public final class StateSettlingTracker {
    /** The behavior whose view settles. */
    public final SideSheetBehavior behavior;
    public final View view;
    public final ViewDragHelper viewDragHelper;
    /** The state applied once settling ends. */
    public int targetState;
    /** Whether a SettleRunnable is posted. */
    public boolean settleRunnablePosted;

    public StateSettlingTracker(SideSheetBehavior behavior, View view, ViewDragHelper viewDragHelper) {
        this.behavior = behavior;
        this.view = view;
        this.viewDragHelper = viewDragHelper;
    }

    /** Sets the target state and posts the next settle step, unless one is already posted. */
    public void continueSettlingToState(int targetState) {
        // Material's returns early when the view is gone; this stub never checks.
        this.targetState = targetState;
        if (!this.settleRunnablePosted) {
            this.view.postOnAnimation(new SettleRunnable(this));
            this.settleRunnablePosted = true;
        }
    }
}
