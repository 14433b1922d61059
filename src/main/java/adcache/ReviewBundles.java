package adcache;

import app.nativeads.NativeAdSmallSlot;

/**
 * The cached small native chain ran out of networks: the entry is marked failed and the row
 * refreshed.
 */
public final class ReviewBundles implements NativeAdSmallSlot.SmallSlotCallback {
    public final DebugConfig holder;
    public final CachedAdModel model;

    public ReviewBundles(DebugConfig holder, CachedAdModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onFinished() {
        model.failed = true;
        if (holder.callback != null) {
            holder.callback.onFailed();
        }
    }
}
