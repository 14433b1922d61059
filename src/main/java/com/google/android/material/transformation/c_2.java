package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class c_2 extends AnimatorListenerAdapter {

    @NonNull
    public final CircularRevealWidget a;

    public c_2(@NonNull CircularRevealWidget revealView) {
        this.a = revealView;
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animator) {
        // Sets the radius to the largest float at the end, so the circle no longer bounds what is
        // drawn.
        CircularRevealWidget.RevealInfo revealInfo = a.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        a.setRevealInfo(revealInfo);
    }
}
