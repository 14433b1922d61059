/*
 * Declares two no-argument hooks, onSlideStart and onSlideEnd, for implementers to supply.
 */
package sidesheet;

public interface SheetCallback {
    void onSlideStart();
    void onSlideEnd();
}
