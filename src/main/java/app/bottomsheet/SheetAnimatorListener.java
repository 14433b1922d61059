/*
 * On each frame of a ValueAnimator, copies the animated float into the given
 * MaterialShapeDrawable's interpolation, which scales the shape's corner and edge treatments. This
 * morphs the sheet background while the animation runs.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class SheetAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior sheetBehavior;

    /** The sheet's background; BottomSheetBehavior keeps its own one private. */
    public final MaterialShapeDrawable materialShapeDrawable;

    public SheetAnimatorListener(BottomSheetBehavior sheetBehavior, MaterialShapeDrawable materialShapeDrawable) {
        this.sheetBehavior = sheetBehavior;
        this.materialShapeDrawable = materialShapeDrawable;
    }

    @Override
    public final void onAnimationUpdate(final android.animation.ValueAnimator animation) {
        // The cast assumes the animator produces Float values, as a float ValueAnimator does.
        final float interpolation = (float) animation.getAnimatedValue();
        final MaterialShapeDrawable materialShapeDrawable = this.materialShapeDrawable;
        if (materialShapeDrawable != null) {
            // Skipping equal values avoids resetting the drawable on frames where the value has
            // not changed.
            if (materialShapeDrawable.getInterpolation() != interpolation) {
                materialShapeDrawable.setInterpolation(interpolation);
            }
        }
    }
}
