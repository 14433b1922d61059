package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Click handler that moves the bottom sheet to one fixed state, given when it is built.
 */
public final class SheetStateClickListener implements AccessibilityViewCommand {

    public final BottomSheetBehavior sheetBehavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior sheetBehavior, int state) {
        this.sheetBehavior = sheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(final View view, final CommandArguments arguments) {
        sheetBehavior.setState(state);
        // Returning true marks the click as handled.
        return true;
    }
}
