package sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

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
        // States 1 and 2 are internal drag and settle states. Setting them from outside would
        // bypass the gesture that owns them.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        Reference weakReference = new java.lang.ref.WeakReference<>(view);
        boolean shouldPost = false;
        // With no view attached yet, the state is stored directly; no layout work is needed.
        if (weakReference == null || weakReference.get() == null) {
            behavior.setState(state);
        } else {
            View view2 = view;
            StateSetRunnable runnable = new StateSetRunnable(behavior, state);
            ViewParent parent = view2.getParent();
            // Defer to the next frame while a layout pass is pending on an attached view.
            if (parent != null && parent.isLayoutRequested()) {
                if (ViewCompat.isAttachedToWindow(view2)) {
                    shouldPost = true;
                }
            }
            // Posting runs the state change after the pending layout pass, so positions are
            // measured before the sheet moves.
            if (shouldPost) {
                view2.post(runnable);
            } else {
                runnable.run();
            }
        }
        // Always reports the action as handled, even when the change was deferred.
        return true;
    }
}
