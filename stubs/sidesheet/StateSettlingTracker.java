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
    public final SideSheetBehavior this$0;
    public final View view;
    public final ViewDragHelper viewDragHelper;
    /** The state applied once settling ends. */
    public int a;
    /** Whether a SettleRunnable is posted. */
    public boolean b;

    public StateSettlingTracker(SideSheetBehavior behavior, View view, ViewDragHelper viewDragHelper) {
        this.this$0 = behavior;
        this.view = view;
        this.viewDragHelper = viewDragHelper;
    }

    /** Sets the target state and posts the next settle step, unless one is already posted. */
    public void a(int targetState) {
        this.a = targetState;
        if (!this.b) {
            this.view.postOnAnimation(new SettleRunnable(this));
            this.b = true;
        }
    }
}
