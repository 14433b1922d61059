package ripple.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.alnorio.andisearchaiappworkflow.R;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Utilitário para cores e drawables de ondulação.
 */
public final class RippleUtils {
    public static final int[] STATE_PRESSED_SET = {
            android.R.attr.state_pressed
    };

    public static final int[] STATE_FOCUSED_SET = {
            android.R.attr.state_focused
    };

    public static final int[] STATE_SELECTED_PRESSED_SET = {
            android.R.attr.state_selected, android.R.attr.state_pressed,
    };

    public static final int[] STATE_SELECTED_SET = {
            android.R.attr.state_selected,
    };

    public static final int[] STATE_ENABLED_PRESSED_SET = {
            android.R.attr.state_enabled, android.R.attr.state_pressed,
    };

    public static final String TAG = RippleUtils.class.getSimpleName();

    /**
     * @return a cor da lista para o estado dado, com a opacidade dobrada (no máximo 255);
     * transparente se a lista for nula.
     */
    public static int compositeRippleColor(ColorStateList rippleColor, int[] stateSet) {
        // A null list gives a fully transparent color, so the result is also transparent.
        int baseColor = rippleColor != null
                ? rippleColor.getColorForState(stateSet, rippleColor.getDefaultColor())
                : Color.TRANSPARENT;

        // Doubles the alpha and caps it at 255; for example, alpha 0x40 becomes 0x80 and alpha
        // 0x90 becomes 0xFF. The RGB channels are kept.
        return ColorUtils.setAlphaComponent(
                baseColor,
                Math.min(Color.alpha(baseColor) * 2, 0xFF)
        );
    }

    /**
     * Garante uma lista de cores não nula para a ondulação.
     */
    public static ColorStateList ensureRippleColor(ColorStateList rippleColor) {
        // Callers always get a non-null list.
        if (rippleColor == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // Only on API 22 to 27: a transparent default with a visible pressed color only logs a
        // warning. The list is still returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 &&
                Color.alpha(rippleColor.getDefaultColor()) == 0 &&
                Color.alpha(rippleColor.getColorForState(STATE_ENABLED_PRESSED_SET, Color.TRANSPARENT)) != 0
        ) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to " +
                    "finish ripple animations.");
        }

        return rippleColor;
    }

    /**
     * @return verdadeiro se o conjunto contiver o estado habilitado e um estado de interação
     * (foco, toque ou hover).
     */
    public static boolean hasInteractiveState(int[] stateSet) {
        // Both flags must be set; an empty array returns false.
        boolean isEnabled = false;
        boolean isInteractionState = false;

        for (int each : stateSet) {
            // State order does not matter, and repeated states have no extra effect.
            if (each == android.R.attr.state_enabled) {
                isEnabled = true;

            } else if (
                    each == android.R.attr.state_focused ||
                            each == android.R.attr.state_pressed ||
                            each == android.R.attr.state_hovered
            ) {
                isInteractionState = true;
            }
        }

        return isEnabled && isInteractionState;
    }

    /**
     * Fábrica de drawables de ondulação circulares.
     */
    public static final class RippleDrawableFactory {

        /**
         * Cria uma ondulação sobre uma máscara circular branca recuada por {@code padding},
         * na cor do atributo colorControlHighlight do tema (transparente se ausente).
         */
        private static Drawable createRippleDrawable(Context context, int padding) {
            GradientDrawable circle = new GradientDrawable();

            // The mask only bounds the ripple, so any opaque color works; white is used.
            circle.setColor(Color.WHITE);
            circle.setShape(GradientDrawable.OVAL);

            // The same padding on all four sides keeps the circle centered inside the bounds.
            InsetDrawable insetDrawable = new InsetDrawable(circle, padding, padding, padding, padding);

            ColorStateList fallback = ColorStateList.valueOf(Color.TRANSPARENT);

            TypedValue highlight = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);

            ColorStateList themeColor;
            if (highlight != null) {
                // A resource reference can be a full state list; otherwise the raw color data is
                // used as a single color.
                themeColor = highlight.resourceId != 0
                        ? ContextCompat.getColorStateList(context, highlight.resourceId)
                        : ColorStateList.valueOf(highlight.data);
            } else {
                themeColor = null;
            }

            // The ripple color is never null; it falls back to transparent when the theme
            // attribute is missing.
            ColorStateList rippleColor = themeColor != null ? themeColor : fallback;

            return new RippleDrawable(rippleColor, null, insetDrawable);
        }

        public static Drawable create(Context context, int inset) {
            return createRippleDrawable(context, inset);
        }
    }
}
