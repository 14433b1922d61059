package app.guide2;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import u1.k_2;
import u1.r_2;

/**
 * Animates a TextView's text color between two captured snapshots stored under one key.
 */
public final class TextColorTransition extends k_2 {
    public static final String[] TRANSITION_PROPERTIES = {"example:textColorTransition:textColor"};

    /**
     * Records one color under the shared key: the current text color for a TextView, or the solid
     * color for an ImageView. Other views record nothing.
     */
    public final void captureColor(r_2 transitionValues) {
        View view = transitionValues.b;
        if (view instanceof TextView) {
            transitionValues.a.put("example:textColorTransition:textColor", Integer.valueOf(((TextView) view).getCurrentTextColor()));
        }
        View capturedView = transitionValues.b;
        if (capturedView instanceof ImageView) {
            transitionValues.a.put("example:textColorTransition:textColor", Integer.valueOf(capturedView.getSolidColor()));
        }
    }

    @Override
    public final void e(r_2 transitionValues) {
        captureColor(transitionValues);
    }

    @Override
    public final void h(r_2 transitionValues) {
        captureColor(transitionValues);
    }

    @Override
    public final Animator l(ViewGroup sceneRoot, r_2 startValues, r_2 endValues) {
        // Without both snapshots no animator is made, so views that only appear or only disappear
        // are not animated.
        if (startValues == null || endValues == null) {
            return null;
        }
        Integer startColor = (Integer) startValues.a.get("example:textColorTransition:textColor");
        Integer endColor = (Integer) endValues.a.get("example:textColorTransition:textColor");
        // The end view must be a TextView for the cast to succeed.
        TextView textView = (TextView) endValues.b;
        ArgbEvaluator evaluator = new ArgbEvaluator();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new TextColorUpdateListener(evaluator, startColor, endColor, textView));
        return animator;
    }

    /**
     * Must list the same key that captureColor writes.
     */
    @Override
    public final String[] q() {
        return TRANSITION_PROPERTIES;
    }
}
