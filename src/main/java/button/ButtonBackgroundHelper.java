/*
 * Builds and keeps a MaterialButton's background. A transparent surface layer, whose stroke can
 * show the surface color, sits under the tinted and stroked background layer, and both are inset
 * and wrapped in a ripple with a shape mask. updateBackground rebuilds the whole stack from the
 * fields, while setShapeAppearance and updateTintColors patch the existing layers through
 * getShapeDrawable and getMaskDrawable. Those lookups depend on the exact layer order
 * updateBackground creates. rippleDrawable, null until the first build, is the handle they all
 * share, and callers that rebuild save and restore the button's padding around it.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.alnorio.andisearchaiappworkflow.R;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import com.google.android.material.color.MaterialColors;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import com.google.android.material.shape.Shapeable;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.ripple.RippleDrawableCompat;
import ripple.ui.RippleUtils;

public final class ButtonBackgroundHelper {
    /**
     * Makes setShapeAppearance rebuild the whole background instead of patching the existing
     * layers.
     */
    public static final boolean IS_LOLLIPOP;
    /**
     * Chooses the platform RippleDrawable stack in updateBackground and the matching unwrap in
     * getShapeDrawable.
     */
    public static final boolean IS_MIN_LOLLIPOP;
    public final MaterialButton materialButton;
    public ShapeAppearanceModel shapeAppearanceModel;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    /**
     * Replaced on every rebuild, so an earlier reference no longer belongs to the installed
     * background.
     */
    public Drawable maskDrawable;
    public int strokeWidth;
    public int cornerRadius;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    /**
     * Typed as LayerDrawable because RippleDrawable is a LayerDrawable; it holds the ripple or the
     * three-layer stack, and is null until updateBackground runs.
     */
    public LayerDrawable rippleDrawable;
    public int elevation;
    /**
     * Read on each rebuild and by updateTintColors; when true, the surface layer's stroke takes
     * the theme's colorSurface.
     */
    public boolean shouldDrawSurfaceColorStroke = false;
    /**
     * When true, setInsets and setShapeAppearance leave the installed background in place instead
     * of rebuilding it.
     */
    public boolean backgroundOverwritten = false;
    public boolean hasStrokeOverride = false;
    public boolean isOverlayApplied;
    public boolean isEnabledBackground = true;

    public ButtonBackgroundHelper(
            MaterialButton materialButton,
            ShapeAppearanceModel shapeAppearanceModel
    ) {
        this.materialButton = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * On IS_LOLLIPOP without a custom background, the whole stack is rebuilt. Otherwise the new model
     * is pushed into the existing layers, and any layer that is null is skipped. Called before a
     * background exists, this only stores the model.
     */
    public final void setShapeAppearance(ShapeAppearanceModel model) {
        this.shapeAppearanceModel = model;
        if (IS_LOLLIPOP && !this.backgroundOverwritten) {
            // Padding is saved before the rebuild because installing a new background can replace
            // the view's padding with the drawable's.
            int paddingStart = ViewCompat.getPaddingStart(this.materialButton);
            int paddingTop = this.materialButton.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
            int paddingBottom = this.materialButton.getPaddingBottom();
            this.updateBackground();
            ViewCompat.setPaddingRelative(this.materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            if (this.getShapeDrawable(false) != null) {
                this.getShapeDrawable(false).setShapeAppearanceModel(model);
            }

            if (this.getShapeDrawable(true) != null) {
                this.getShapeDrawable(true).setShapeAppearanceModel(model);
            }

            if (this.getMaskDrawable() != null) {
                this.getMaskDrawable().setShapeAppearanceModel(model);
            }
        }
    }

    /**
     * Shifts padding by exactly the change in inset, so the content keeps its place relative to
     * the visible shape. For example, insetTop going from 6 to 10 moves paddingTop from 12 to 16.
     * Padding still shifts when backgroundOverwritten skips the rebuild.
     */
    public final void setInsets(int top, int bottom) {
        // Read before the rebuild for the same reason as in setShapeAppearance; the new padding
        // adds the inset change to these values.
        int paddingStart = ViewCompat.getPaddingStart(this.materialButton);
        int paddingTop = this.materialButton.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
        int paddingBottom = this.materialButton.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.backgroundOverwritten) {
            this.updateBackground();
        }

        // Both shifts can be negative: insetBottom going from 4 to 0 with paddingBottom 12 gives
        // 8.
        ViewCompat.setPaddingRelative(this.materialButton, paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }

    public final void updateBackground() {
        // Every field is read at call time, so setters must store their values before calling
        // this.
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        // Enables the elevation overlay, so the elevation set after installing can adjust the fill
        // color.
        backgroundDrawable.initializeElevationOverlay(this.materialButton.getContext());
        DrawableCompat.setTintList(backgroundDrawable, this.backgroundTint);
        PorterDuff.Mode tintMode = this.backgroundTintMode;
        if (tintMode != null) {
            DrawableCompat.setTintMode(backgroundDrawable, tintMode);
        }

        backgroundDrawable.setStrokeWidth(this.strokeWidth);
        backgroundDrawable.invalidateSelf();
        ColorStateList colors = this.strokeColor;
        // A reference comparison: the setter is skipped only when the same ColorStateList instance
        // is already set.
        if (backgroundDrawable.getStrokeColor() != colors) {
            backgroundDrawable.setStrokeColor(colors);
        }

        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        // The surface fill is transparent, so only its stroke, drawn beneath the background
        // layer's stroke of equal width, can show.
        surfaceDrawable.setTint(Color.TRANSPARENT);
        float strokeWidth = this.strokeWidth;
        int surfaceColor;
        // When shouldDrawSurfaceColorStroke is false, the surface stays transparent.
        if (this.shouldDrawSurfaceColorStroke) {
            surfaceColor = MaterialColors.getColor(this.materialButton, R.attr.colorSurface);
        } else {
            surfaceColor = Color.TRANSPARENT;
        }

        surfaceDrawable.setStrokeWidth(strokeWidth);
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
        if (surfaceDrawable.getStrokeColor() != surfaceColors) {
            surfaceDrawable.setStrokeColor(surfaceColors);
        }

        // The ripple wraps the inset layers; without it the mask is kept as a third layer
        Drawable background;
        if (IS_MIN_LOLLIPOP) {
            // A white-tinted shape used as the mask clips the ripple to the button's shape.
            maskDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            DrawableCompat.setTint(maskDrawable, Color.WHITE);
            ColorStateList rippleColors = RippleUtils.ensureRippleColor(this.rippleColor);
            LayerDrawable layers = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable});
            // Only the surface and background layers are inset; the mask goes to the
            // RippleDrawable directly, so it is not inset.
            InsetDrawable insetLayers = new InsetDrawable(layers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable ripple = new RippleDrawable(rippleColors, insetLayers, this.maskDrawable);
            background = ripple;
            rippleDrawable = ripple;
        } else {
            maskDrawable = new RippleDrawableCompat(shapeAppearanceModel);
            DrawableCompat.setTintList(maskDrawable, RippleUtils.ensureRippleColor(rippleColor));
            rippleDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable, maskDrawable});
            background = new InsetDrawable(this.rippleDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }

        this.materialButton.setBackgroundDrawable(background);
        // The background layer is fetched back from the new stack so its elevation and the
        // button's current drawable state, such as pressed or disabled, take effect right away.
        MaterialShapeDrawable shapeDrawable = this.getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
            shapeDrawable.setState(this.materialButton.getDrawableState());
        }

    }

    /**
     * Updates stroke width and colors on the existing layers without rebuilding. Does nothing
     * before updateBackground. The surface layer is touched only when the background layer exists.
     */
    public final void updateTintColors() {
        MaterialShapeDrawable backgroundDrawable = this.getShapeDrawable(false);
        MaterialShapeDrawable surfaceDrawable = this.getShapeDrawable(true);
        if (backgroundDrawable != null) {
            float strokeWidth = this.strokeWidth;
            ColorStateList colors = this.strokeColor;
            backgroundDrawable.setStrokeWidth(strokeWidth);
            backgroundDrawable.invalidateSelf();
            if (backgroundDrawable.getStrokeColor() != colors) {
                backgroundDrawable.setStrokeColor(colors);
            }

            if (surfaceDrawable != null) {
                strokeWidth = this.strokeWidth;
                int surfaceColor;
                // Mirrors the surface stroke logic in updateBackground, so patching and rebuilding
                // give the same stroke; change both together.
                if (this.shouldDrawSurfaceColorStroke) {
                    surfaceColor = MaterialColors.getColor(this.materialButton, R.attr.colorSurface);
                } else {
                    surfaceColor = Color.TRANSPARENT;
                }

                surfaceDrawable.setStrokeWidth(strokeWidth);
                surfaceDrawable.invalidateSelf();
                ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
                if (surfaceDrawable.getStrokeColor() != surfaceColors) {
                    surfaceDrawable.setStrokeColor(surfaceColors);
                }
            }
        }
    }

    /**
     * With IS_MIN_LOLLIPOP, rippleDrawable holds the RippleDrawable. Its layer 0 is the
     * InsetDrawable, which is unwrapped here to reach the two-layer stack. Returns null until
     * updateBackground has run. If the layers are reordered, these casts fail with
     * ClassCastException.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean surface) {
        MaterialShapeDrawable shapeDrawable = null;
        LayerDrawable layers = this.rippleDrawable;
        if (layers != null && layers.getNumberOfLayers() > 0) {
            if (IS_MIN_LOLLIPOP) {
                layers = (LayerDrawable)((InsetDrawable)this.rippleDrawable.getDrawable(0)).getDrawable();
            } else {
                layers = this.rippleDrawable;
            }

            // layer 0 is the surface drawable, layer 1 the background drawable
            int index;
            if (surface) {
                index = 0;
            } else {
                index = 1;
            }

            shapeDrawable = (MaterialShapeDrawable)layers.getDrawable(index);
        }

        return shapeDrawable;
    }

    /**
     * The platform ripple holds two layers, the inset content and the mask, so the mask is layer
     * 1; the three-layer stack keeps it at layer 2. Returns null before the first build or with
     * fewer than two layers.
     */
    public final Shapeable getMaskDrawable() {
        LayerDrawable layers = this.rippleDrawable;
        Shapeable maskDrawable = null;
        if (layers != null && layers.getNumberOfLayers() > 1) {
            if (layers.getNumberOfLayers() > 2) {
                maskDrawable = (Shapeable) layers.getDrawable(2);
            } else {
                maskDrawable = (Shapeable) layers.getDrawable(1);
            }
        }

        return maskDrawable;
    }

    static {
        // IS_MIN_LOLLIPOP is set to true at every API level, while IS_LOLLIPOP is true on API 22
        // and below: true on 22, false on 23.
        int sdkInt = Build.VERSION.SDK_INT;
        IS_MIN_LOLLIPOP = true;
        IS_LOLLIPOP = sdkInt <= 22;
    }
}
