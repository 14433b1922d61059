package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Accessibility command that moves the bottom sheet to one fixed state, given when it is built.
 */
public final class SheetStateAccessibilityCommand implements AccessibilityViewCommand {

    public final BottomSheetBehavior sheetBehavior;
    public final int state;

    public SheetStateAccessibilityCommand(BottomSheetBehavior sheetBehavior, int state) {
        this.sheetBehavior = sheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(final View view, final CommandArguments arguments) {
        // The target state is fixed per command, so each sheet action such as expand or collapse
        // needs its own instance.
        sheetBehavior.setState(state);
        // Returning true marks the action as handled.
        return true;
    }
}
