package sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Applies a fixed sheet state to a view when invoked. It refuses the states that only the behavior
 * itself may enter.
 */
public final class StateSetter implements AccessibilityViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public StateSetter(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        SideSheetBehavior behavior = this.behavior;
        int state = this.state;
        behavior.getClass();
        // Dragging and settling are internal states. Setting them from outside would bypass the
        // gesture that owns them.
        if (state == SideSheetBehavior.STATE_DRAGGING || state == SideSheetBehavior.STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == SideSheetBehavior.STATE_DRAGGING ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        boolean shouldPost = false;
        // With no view, the state is stored directly; no layout work is needed.
        if (view == null) {
            behavior.setState(state);
        } else {
            StateSetRunnable runnable = new StateSetRunnable(behavior, state);
            ViewParent parent = view.getParent();
            // Defer to the next frame while a layout pass is pending on an attached view.
            if (parent != null && parent.isLayoutRequested()) {
                if (ViewCompat.isAttachedToWindow(view)) {
                    shouldPost = true;
                }
            }
            // Posting runs the state change after the pending layout pass, so positions are
            // measured before the sheet moves.
            if (shouldPost) {
                view.post(runnable);
            } else {
                runnable.run();
            }
        }
        // Always reports the action as handled, even when the change was deferred.
        return true;
    }
}
