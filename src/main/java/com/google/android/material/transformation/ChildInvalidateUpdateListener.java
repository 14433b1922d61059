/*
 * Invalidates the given view on every animation frame, so the view redraws with the animated
 * values each time the animator updates.
 */
package com.google.android.material.transformation;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

public final class ChildInvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    @NonNull
    public final View child;

    public ChildInvalidateUpdateListener(@NonNull View view) {
        this.child = view;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        child.invalidate();
    }
}
