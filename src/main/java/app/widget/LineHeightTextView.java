/*
 * Text view that applies a line height taken from its theme and styles, unless the
 * textAppearanceLineHeightEnabled theme flag turns this off; the flag defaults to true. The
 * constructor wraps the context with MaterialThemeOverlay and checks for a line height set on the
 * view itself. Only if none is found does it read and apply the one from the
 * android:textAppearance style. setTextAppearance repeats the style lookup when the appearance
 * changes later. Both paths resolve values through resolveDimensionPixelSize, which accepts both
 * direct dimensions and theme attribute references.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.alnorio.andisearchaiappworkflow.R;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context baseContext, AttributeSet attrs) {
        // The overlay wrap is passed to super, so the wrapped context is the one getContext()
        // returns below.
        super(com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(baseContext, attrs, android.R.attr.textViewStyle, 0),
                attrs, android.R.attr.textViewStyle);
        final Context context = getContext();
        // The flag defaults to true when the theme does not define it.
        if (com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();
            // First check TextView's explicit lineHeight attribute
            TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView,
                    android.R.attr.textViewStyle, 0);
            // android:lineHeight is tried before lineHeight; the first value that is not negative
            // wins, and -1 means neither is set.
            int lineHeight = resolveDimensionPixelSize(
                    context, a, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
            // Each TypedArray is recycled right after use, before the next one is obtained from
            // the theme.
            a.recycle();
            // If not present at TextView level, check TextAppearance attribute
            if (lineHeight == -1) {
                // The same attributes are read again, this time for the text appearance resource
                // id; -1 means no appearance is set.
                a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView,
                        android.R.attr.textViewStyle, 0);
                int textAppearanceId =
                        a.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
                a.recycle();
                if (textAppearanceId != -1) {
                    applyLineHeightFromStyle(textAppearanceId, theme);
                }
            }
        }
    }

    /**
     * Returns the first non-negative dimension among the given indices, following theme
     * attribute references, or -1 if there is none.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray a, int... indices) {
        int value = -1;
        // The loop stops at the first index that gives 0 or more; with indices android:lineHeight
        // then lineHeight, and only lineHeight set to 20px, the first pass leaves -1 and the
        // second returns 20.
        for (int i = 0; i < indices.length && value < 0; i++) {
            int index = indices[i];
            final TypedValue tv = new TypedValue();
            // A TYPE_ATTRIBUTE value is a theme reference whose data holds the attribute id, so it
            // is resolved against the current theme.
            if (a.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(
                        new int[] {tv.data});
                value = themeArray.getDimensionPixelSize(0, -1);
                themeArray.recycle();
            } else {
                // Plain values, and indices that are not set at all, go through
                // getDimensionPixelSize with -1 as the default for missing values.
                value = a.getDimensionPixelSize(index, -1);
            }
        }
        return value;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The super call applies the rest of the appearance first, so the line height is set after
        // it.
        super.setTextAppearance(context, resId);
        if (com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeightFromStyle(resId, context.getTheme());
        }
    }

    /**
     * Applies the line height defined by the given text appearance style, if it defines one.
     */
    public final void applyLineHeightFromStyle(int textAppearanceResId, Resources.Theme theme) {
        TypedArray a =
                theme.obtainStyledAttributes(textAppearanceResId, R.styleable.MaterialTextAppearance);
        int lineHeight = resolveDimensionPixelSize(
                getContext(),
                a,
                R.styleable.MaterialTextAppearance_android_lineHeight,
                R.styleable.MaterialTextAppearance_lineHeight);
        a.recycle();
        // A style with neither line height attribute leaves the current line height untouched.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
