package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import p0.n;

/**
 * Click handler that moves the bottom sheet to one fixed state, given when it is built.
 */
public final class SheetStateClickListener implements n {

    public final BottomSheetBehavior sheetBehavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior sheetBehavior, int state) {
        this.sheetBehavior = sheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean a(final View view) {
        sheetBehavior.C(state);
        // Returning true marks the click as handled.
        return true;
    }
}
