package adcache;

import app.nativeads.NativeAdBigSlot;

/**
 * The uncached big native chain ran out of networks: the row is emptied. (A refresh would rebind
 * the row, and an uncached rebind loads again, so a failing network would load in a loop.)
 */
public final class TimingNativeAdsBigListener implements NativeAdBigSlot.BigSlotCallback {
    public final int kind;
    public final CachedTimingNativeAdsBig holder;

    public TimingNativeAdsBigListener(int kind, CachedTimingNativeAdsBig holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onFailed() {
        // Clears the row's views without calling the holder's callback, so no rebind and no
        // further load follows.
        holder.container.removeAllViews();
    }
}
