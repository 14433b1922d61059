package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.internal.ViewUtils;

/**
 * Keeps the behavior and the animate flag together for the state callback it is handed to.
 */
public final class SheetStateCallback implements ViewUtils.OnApplyWindowInsetsListener {

    public final boolean animate;
    public final BottomSheetBehavior sheetBehavior;

    public SheetStateCallback(BottomSheetBehavior sheetBehavior,
                       boolean animate) {
        this.sheetBehavior = sheetBehavior;
        this.animate = animate;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View view, androidx.core.view.WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        return insets;
    }
}
