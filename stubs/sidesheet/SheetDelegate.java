package sidesheet;

/**
 * Stand-in for material's package-private com.google.android.material.sidesheet.SheetDelegate, the
 * base of the per-edge sheet geometry; SlideRange extends it and needs no members from it.
 */
public abstract class SheetDelegate {
}
