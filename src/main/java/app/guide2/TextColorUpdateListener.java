/*
 * Sets a TextView's text color on each animation frame by blending startColor toward endColor with
 * an ArgbEvaluator at the animator's interpolated fraction, so fraction 0 gives startColor and
 * fraction 1 gives endColor.
 */
package app.guide2;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ArgbEvaluator evaluator;

    public final Integer startColor;

    public final Integer endColor;

    public final TextView view;

    public TextColorUpdateListener(ArgbEvaluator argbEvaluator, Integer startColor, Integer endColor, TextView textView) {
        this.evaluator = argbEvaluator;
        this.startColor = startColor;
        this.endColor = endColor;
        this.view = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.setTextColor(((Integer) this.evaluator.evaluate(valueAnimator.getAnimatedFraction(), this.startColor, this.endColor)).intValue());
    }
}
