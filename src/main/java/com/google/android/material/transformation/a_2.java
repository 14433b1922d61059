package com.google.android.material.transformation;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

public final class a_2 implements ValueAnimator.AnimatorUpdateListener {

    @NonNull
    public final View a;

    public a_2(@NonNull View view) {
        this.a = view;
    }

    /**
     * Redraws the held view on every animation frame so it shows the animated values.
     */
    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        a.invalidate();
    }
}
