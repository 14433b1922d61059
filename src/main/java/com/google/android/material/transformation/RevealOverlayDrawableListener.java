/*
 * Attaches an overlay drawable to a circular-reveal widget only while an animation runs. The
 * drawable is set when the animation starts and replaced with null when it ends, so the widget
 * draws it over its content for exactly that span.
 */
package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealOverlayDrawableListener extends AnimatorListenerAdapter {

    @NonNull
    public final CircularRevealWidget circularRevealChild;

    @NonNull
    public final Drawable icon;

    public RevealOverlayDrawableListener(
            @NonNull CircularRevealWidget revealView, @NonNull Drawable overlayDrawable) {
        this.circularRevealChild = revealView;
        this.icon = overlayDrawable;
    }

    @Override
    public final void onAnimationStart(@NonNull Animator animator) {
        circularRevealChild.setCircularRevealOverlayDrawable(icon);
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animator) {
        // Animator calls onAnimationEnd after a cancel as well, so a cancelled animation also
        // removes the overlay.
        circularRevealChild.setCircularRevealOverlayDrawable(null);
    }
}
