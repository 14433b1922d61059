package button;

import android.content.res.ColorStateList;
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

/**
 * Builds the MaterialButton background from a surface layer, a background layer and a ripple,
 * inset by insetLeft, insetTop, insetRight and insetBottom. The fields keep the last values so
 * that updateBackground can rebuild the whole stack at any time.
 */
public final class ButtonBackgroundHelper {
    public static final boolean IS_PRE_L;
    public static final boolean SDK_23_AND_ABOVE;
    public final MaterialButton materialButton;
    public ShapeAppearanceModel shapeAppearanceModel;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public Drawable rippleDrawable;
    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public LayerDrawable layerDrawable;
    public int tearPoints;
    public boolean useSurfaceColor = false;
    public boolean isCustomBackground = false;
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
     * On IS_PRE_L without a custom background, the whole stack is rebuilt. Otherwise the new model
     * is pushed into the existing layers, and any layer that is null is skipped. Called before a
     * background exists, this only stores the model.
     */
    public final void setShapeAppearance(ShapeAppearanceModel model) {
        this.shapeAppearanceModel = model;
        if (IS_PRE_L && !this.isCustomBackground) {
            // Padding is saved and restored around the rebuild, because a new background can
            // change it.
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

            if (this.getTearDrawable() != null) {
                this.getTearDrawable().setShapeAppearanceModel(model);
            }
        }
    }

    /**
     * Shifts padding by exactly the change in inset, so the content keeps its place relative to
     * the visible shape. For example, insetTop going from 6 to 10 moves paddingTop from 12 to 16.
     * Padding still shifts when isCustomBackground skips the rebuild.
     */
    public final void setInsets(int top, int bottom) {
        // Padding is read before updateBackground, because setting a new background can change the
        // view's padding.
        int paddingStart = ViewCompat.getPaddingStart(this.materialButton);
        int paddingTop = this.materialButton.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
        int paddingBottom = this.materialButton.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.isCustomBackground) {
            this.updateBackground();
        }

        ViewCompat.setPaddingRelative(this.materialButton, paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }

    /**
     * Creates new drawables on every call and replaces the view's background. References to
     * earlier layers stop affecting what is drawn.
     */
    public final void updateBackground() {
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        backgroundDrawable.initializeElevationOverlay(this.materialButton.getContext());
        DrawableCompat.setTintList(backgroundDrawable, this.backgroundTint);
        PorterDuff.Mode tintMode = this.backgroundTintMode;
        // A null mode leaves the drawable's default tint mode in place.
        if (tintMode != null) {
            DrawableCompat.setTintMode(backgroundDrawable, tintMode);
        }

        backgroundDrawable.setStrokeWidth(this.cornerRadius);
        backgroundDrawable.invalidateSelf();
        ColorStateList colors = this.rippleColor;
        // This is a reference comparison. onStateChange reruns only when a different
        // ColorStateList object is assigned.
        if (backgroundDrawable.getStrokeColor() != colors) {
            backgroundDrawable.setStrokeColor(colors);
        }

        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        // A tint of 0 is fully transparent.
        surfaceDrawable.setTint(0);
        float cornerSize = this.cornerRadius;
        int surfaceColor;
        // When useSurfaceColor is false, the surface stays transparent (0).
        if (this.useSurfaceColor) {
            surfaceColor = MaterialColors.getColor(this.materialButton, R.attr.colorSurface);
        } else {
            surfaceColor = 0;
        }

        surfaceDrawable.setStrokeWidth(cornerSize);
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
        if (surfaceDrawable.getStrokeColor() != surfaceColors) {
            surfaceDrawable.setStrokeColor(surfaceColors);
        }

        // The ripple wraps the inset layers; without it the mask is kept as a third layer
        Drawable background;
        if (SDK_23_AND_ABOVE) {
            rippleDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            DrawableCompat.setTint(rippleDrawable, -1);
            ColorStateList rippleColors = RippleUtils.ensureRippleColor(this.strokeColor);
            // Order matters: getShapeDrawable expects the surface at index 0 and the background at
            // index 1.
            LayerDrawable layers = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable});
            InsetDrawable insetLayers = new InsetDrawable(layers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable ripple = new RippleDrawable(rippleColors, insetLayers, this.rippleDrawable);
            background = ripple;
            layerDrawable = ripple;
        } else {
            rippleDrawable = new RippleDrawableCompat(shapeAppearanceModel);
            DrawableCompat.setTintList(rippleDrawable, RippleUtils.ensureRippleColor(strokeColor));
            // Same order as the other branch, with the ripple mask added as index 2.
            layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable, rippleDrawable});
            background = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }

        this.materialButton.setBackgroundDrawable(background);
        // The new layers start with an empty drawable state. This copies the button's current
        // state so they match right away.
        MaterialShapeDrawable shapeDrawable = this.getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.tearPoints);
            shapeDrawable.setState(this.materialButton.getDrawableState());
        }

    }

    /**
     * Updates corner size and colors on the existing layers without rebuilding. Does nothing
     * before updateBackground. The surface layer is touched only when the background layer exists.
     */
    public final void updateTintColors() {
        MaterialShapeDrawable backgroundDrawable = this.getShapeDrawable(false);
        MaterialShapeDrawable surfaceDrawable = this.getShapeDrawable(true);
        if (backgroundDrawable != null) {
            float cornerSize = this.cornerRadius;
            ColorStateList colors = this.rippleColor;
            backgroundDrawable.setStrokeWidth(cornerSize);
            backgroundDrawable.invalidateSelf();
            if (backgroundDrawable.getStrokeColor() != colors) {
                backgroundDrawable.setStrokeColor(colors);
            }

            if (surfaceDrawable != null) {
                cornerSize = this.cornerRadius;
                int surfaceColor;
                if (this.useSurfaceColor) {
                    surfaceColor = MaterialColors.getColor(this.materialButton, R.attr.colorSurface);
                } else {
                    surfaceColor = 0;
                }

                surfaceDrawable.setStrokeWidth(cornerSize);
                surfaceDrawable.invalidateSelf();
                ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
                if (surfaceDrawable.getStrokeColor() != surfaceColors) {
                    surfaceDrawable.setStrokeColor(surfaceColors);
                }
            }
        }
    }

    /**
     * With SDK_23_AND_ABOVE, layerDrawable holds the RippleDrawable. Its layer 0 is the
     * InsetDrawable, which is unwrapped here to reach the two-layer stack. Returns null until
     * updateBackground has run. If the layers are reordered, these casts fail with
     * ClassCastException.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean surface) {
        MaterialShapeDrawable shapeDrawable = null;
        LayerDrawable layers = this.layerDrawable;
        if (layers != null && layers.getNumberOfLayers() > 0) {
            if (SDK_23_AND_ABOVE) {
                layers = (LayerDrawable)((InsetDrawable)this.layerDrawable.getDrawable(0)).getDrawable();
            } else {
                layers = this.layerDrawable;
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
     * Returns null until the stack has at least two layers.
     */
    public final Shapeable getTearDrawable() {
        LayerDrawable layers = this.layerDrawable;
        Object tearDrawable = null;
        if (layers != null && layers.getNumberOfLayers() > 1) {
            tearDrawable = this.layerDrawable;
            if (((LayerDrawable) tearDrawable).getNumberOfLayers() > 2) {
                tearDrawable = (Shapeable) ((LayerDrawable) tearDrawable).getDrawable(2);
            } else {
                tearDrawable = (Shapeable) ((LayerDrawable) tearDrawable).getDrawable(1);
            }
        }

        return (Shapeable) tearDrawable;
    }

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        SDK_23_AND_ABOVE = true;
        // True on API 22 and lower.
        IS_PRE_L = sdkInt <= 22;
    }
}
