package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SlideRange extends SheetDelegate {
    public final SideSheetBehavior<? extends View> behavior;

    public SlideRange(SideSheetBehavior<? extends View> behavior) {
        this.behavior = behavior;
    }

    /**
     * Never negative: a negative expanded offset gives a range of 0.
     */
    public final int getSlideRange() {
        return Math.max(0, behavior.getExpandedOffset());
    }
}
