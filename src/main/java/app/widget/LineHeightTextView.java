package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.alnorio.andisearchaiappworkflow.R;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context _context, AttributeSet _attr) {
        super(com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(_context, _attr, android.R.attr.textViewStyle, 0),
                _attr, android.R.attr.textViewStyle);
        final Context context = getContext();
        // The attribute defaults to true, so line height is applied unless a theme switches it
        // off.
        if (com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();
            // First check TextView's explicit lineHeight attribute
            TypedArray a = theme.obtainStyledAttributes(_attr, R.styleable.MaterialTextView,
                    android.R.attr.textViewStyle, 0);
            // Index 1 is tried before index 2; the first value that is not negative wins, and -1
            // means neither is set.
            int lineHeight = resolveDimensionPixelSize(
                    context, a, 1, 2);
            a.recycle();
            // If not present at TextView level, check TextAppearance attribute
            if (lineHeight == -1) {
                a = theme.obtainStyledAttributes(_attr, R.styleable.MaterialTextView,
                        android.R.attr.textViewStyle, 0);
                int textAppearanceId =
                        a.getResourceId(0, -1);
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
        for (int i = 0; i < indices.length && value < 0; i++) {
            int index = indices[i];
            final TypedValue tv = new TypedValue();
            if (a.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray typedArray2 = context.getTheme().obtainStyledAttributes(
                        new int[] {tv.data});
                value = typedArray2.getDimensionPixelSize(0, -1);
                typedArray2.recycle();
            } else {
                value = a.getDimensionPixelSize(index, -1);
            }
        }
        return value;
    }

    @Override
    public final void setTextAppearance(Context _context, int _resid) {
        super.setTextAppearance(_context, _resid);
        // Runs after super so this line height overrides whatever the new appearance just set.
        if (com.google.android.material.resources.MaterialAttributes.resolveBoolean(_context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeightFromStyle(_resid, _context.getTheme());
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
                1,
                2);
        a.recycle();
        // Zero is applied; only the -1 "not found" result leaves the current line height
        // untouched.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
