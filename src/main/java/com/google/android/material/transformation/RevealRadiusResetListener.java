/*
 * Clears the circular reveal clip once the reveal animation ends, so the whole view is drawn
 * again. Attach it as a listener to that animator.
 */
package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealRadiusResetListener extends AnimatorListenerAdapter {

    @NonNull
    public final CircularRevealWidget circularRevealChild;

    public RevealRadiusResetListener(@NonNull CircularRevealWidget revealView) {
        this.circularRevealChild = revealView;
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animator) {
        // Sets the radius to INVALID_RADIUS at the end, so the circle no longer bounds what is
        // drawn.
        CircularRevealWidget.RevealInfo revealInfo = circularRevealChild.getRevealInfo();
        revealInfo.radius = CircularRevealWidget.RevealInfo.INVALID_RADIUS;
        // The changed info is handed back through setRevealInfo, so the widget itself receives the
        // invalid radius.
        circularRevealChild.setRevealInfo(revealInfo);
    }
}
