package adcache;

import app.nativeads.NativeAdSmallSlot;

/**
 * The cached small native chain ran out of networks: the entry is marked failed and the row
 * refreshed.
 */
public final class CachedTimingNativeAdsListener implements NativeAdSmallSlot.SmallSlotCallback {
    public final CachedTimingNativeAds holder;
    public final CachedAdModel model;

    public CachedTimingNativeAdsListener(CachedTimingNativeAds holder, CachedAdModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onFinished() {
        // The small slot's finish is relayed as the holder's onFailed, after the model is marked
        // failed so the refresh sees it.
        model.failed = true;
        if (holder.callback != null) {
            holder.callback.onFailed();
        }
    }
}
