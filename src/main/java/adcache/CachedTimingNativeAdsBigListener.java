package adcache;

import app.nativeads.NativeAdBigSlot;

/**
 * The cached big native chain ran out of networks: the entry is marked failed and the row
 * refreshed.
 */
public final class CachedTimingNativeAdsBigListener implements NativeAdBigSlot.BigSlotCallback {
    public final CachedTimingNativeAdsBig holder;
    public final CachedAdModel model;

    public CachedTimingNativeAdsBigListener(CachedTimingNativeAdsBig holder, CachedAdModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onFailed() {
        // The failure is recorded on the shared model first, so the refresh that follows already
        // reads failed as true.
        model.failed = true;
        if (holder.callback != null) {
            holder.callback.onFailed();
        }
    }
}
