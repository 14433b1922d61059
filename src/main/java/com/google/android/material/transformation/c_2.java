package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import reveal.RevealWidget;

public final class c_2 extends AnimatorListenerAdapter {

    @NonNull
    public final RevealWidget a;

    public c_2(@NonNull RevealWidget revealView) {
        this.a = revealView;
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animator) {
        // Sets the radius to the largest float at the end, so the circle no longer bounds what is
        // drawn.
        RevealWidget.RevealInfo revealInfo = a.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        a.setRevealInfo(revealInfo);
    }
}
