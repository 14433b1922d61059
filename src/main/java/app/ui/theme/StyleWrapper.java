/*
 * Wraps a Context in a ContextThemeWrapper for the materialThemeOverlay resolved from the view's
 * attributes and default style. It then reapplies any android:theme or app theme on top, so that
 * theme overrides the overlay. When no overlay is set, or the context is already a wrapper for
 * that same overlay, the context is returned as is, so nesting does not stack the overlay twice.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.alnorio.andisearchaiappworkflow.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class StyleWrapper {
    public static final int[] themeAttrs;
    public static final int[] themeOverlayAttrs;

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        boolean wrapped = false;
        TypedArray attributes = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlay = attributes.getResourceId(0, 0);
        attributes.recycle();
        if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay) {
            wrapped = true;
        }

        if (themeOverlay != 0 && !wrapped) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlay);
            attributes = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidTheme = attributes.getResourceId(0, 0);
            int appTheme = attributes.getResourceId(1, 0);
            // android:theme wins when both are set; 0 means neither was set.
            int themeId = androidTheme != 0 ? androidTheme : appTheme;
            attributes.recycle();
            if (themeId != 0) {
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        } else {
            return context;
        }
    }

    public StyleWrapper() {
    }

    static {
        // Entry order must match the indices read: the overlay at 0, android:theme at 0 and the
        // app theme at 1.
        themeOverlayAttrs = new int[]{R.attr.materialThemeOverlay};
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    }
}
