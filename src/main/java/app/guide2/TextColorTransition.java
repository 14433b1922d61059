/*
 * Animates a TextView's text color during a transition by recording the color before and after a
 * scene change and blending between the two. Both capture callbacks store the color under one
 * property key. createAnimator then builds a 0-to-1 animator whose TextColorUpdateListener sets
 * the blended color on each frame.
 */
package app.guide2;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TextColorTransition extends Transition {
    public static final String[] TRANSITION_PROPERTIES = {"example:textColorTransition:textColor"};

    public final void captureColor(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            transitionValues.values.put(TRANSITION_PROPERTIES[0], Integer.valueOf(((TextView) view).getCurrentTextColor()));
        }
        // For an ImageView the stored value is the view's solid color, not a text color.
        if (view instanceof ImageView) {
            transitionValues.values.put(TRANSITION_PROPERTIES[0], Integer.valueOf(view.getSolidColor()));
        }
    }

    @Override
    public final void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureColor(transitionValues);
    }

    @Override
    public final void captureEndValues(@NonNull TransitionValues transitionValues) {
        captureColor(transitionValues);
    }

    @Override
    public final Animator createAnimator(@NonNull ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returning null skips the animation when the view is absent from the start scene or the
        // end scene.
        if (startValues == null || endValues == null) {
            return null;
        }
        Integer startColor = (Integer) startValues.values.get(TRANSITION_PROPERTIES[0]);
        Integer endColor = (Integer) endValues.values.get(TRANSITION_PROPERTIES[0]);
        TextView textView = (TextView) endValues.view;
        ArgbEvaluator evaluator = new ArgbEvaluator();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new TextColorUpdateListener(evaluator, startColor, endColor, textView));
        return animator;
    }

    /**
     * Declaring the key lets the framework compare only this value when it decides whether the
     * view changed.
     */
    @Override
    public final String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }
}
