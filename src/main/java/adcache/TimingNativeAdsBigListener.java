package adcache;

import app.nativeads.NativeAdBigSlot;

/**
 * The uncached big native chain ran out of networks: the row is refreshed.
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
        if (holder.callback != null) {
            holder.callback.onFailed();
        }
    }
}
