package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class b_2 extends AnimatorListenerAdapter {

    @NonNull
    public final CircularRevealWidget a;

    @NonNull
    public final Drawable b;

    public b_2(
            @NonNull CircularRevealWidget revealView, @NonNull Drawable overlayDrawable) {
        this.a = revealView;
        this.b = overlayDrawable;
    }

    /**
     * The overlay drawable is set when the animation starts and cleared with null when it ends, so
     * it is only visible while the animation runs.
     */
    @Override
    public final void onAnimationStart(@NonNull Animator animator) {
        a.setCircularRevealOverlayDrawable(b);
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animator) {
        a.setCircularRevealOverlayDrawable(null);
    }
}
