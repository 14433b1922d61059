package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import q5.f_2;

public final class SheetAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior sheetBehavior;

    public SheetAnimatorListener(BottomSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(final android.animation.ValueAnimator animation) {
        // The animated value is used as-is, so the animator must be built with float values; any
        // other boxed type makes this cast throw.
        final float animatedFraction = (float) animation.getAnimatedValue();
        final f_2 materialShapeDrawable = sheetBehavior.i;
        if (materialShapeDrawable != null) {
            f_2.b_2 shapeState = materialShapeDrawable.f;
            // Skipping equal values avoids redrawing the sheet background on frames where nothing
            // changed.
            if (shapeState.j != animatedFraction) {
                shapeState.j = animatedFraction;
                materialShapeDrawable.j = true;
                materialShapeDrawable.invalidateSelf();
            }
        }
    }
}
