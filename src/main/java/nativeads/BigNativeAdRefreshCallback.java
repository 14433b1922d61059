package nativeads;

import app.nativeads.NativeAdBigSlot;

/**
 * Failure hook for a big timing native-ad slot. It notifies the outer adapter's observer about
 * that position.
 */
public final class BigNativeAdRefreshCallback implements NativeAdBigSlot.BigSlotCallback {
    public final CachedNativeAdBigAdapter adapter;
    public final int position;

    public BigNativeAdRefreshCallback(CachedNativeAdBigAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFailed() {
        // The position counts ad slots, as bound by the big adapter.
        // A bind that finds its ad failed lands here during layout, where RecyclerView takes no
        // notify: that row is left empty, not refreshed again.
        if (!adapter.recyclerView.isComputingLayout()) {
            adapter.notifyItemChanged(position);
        }
    }
}
