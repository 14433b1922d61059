package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.internal.ViewUtils;

/**
 * Window insets listener for the sheet that keeps the behavior and the animate flag together; it
 * returns the insets unchanged.
 */
public final class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final boolean animate;
    public final BottomSheetBehavior sheetBehavior;

    public SheetInsetsListener(BottomSheetBehavior sheetBehavior,
                       boolean animate) {
        this.sheetBehavior = sheetBehavior;
        this.animate = animate;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View view, androidx.core.view.WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // Nothing is consumed or changed here; the same insets object goes back to the caller.
        return insets;
    }
}
