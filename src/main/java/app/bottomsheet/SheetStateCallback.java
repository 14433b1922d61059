package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i5.x_2;

/**
 * Keeps the behavior and the animate flag together for the state callback it is handed to.
 */
public final class SheetStateCallback implements x_2.a_2 {

    public final boolean animate;
    public final BottomSheetBehavior sheetBehavior;

    public SheetStateCallback(BottomSheetBehavior sheetBehavior,
                       boolean animate) {
        this.sheetBehavior = sheetBehavior;
        this.animate = animate;
    }
}
