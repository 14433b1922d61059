package nativeads;

import app.nativeads.NativeAdBigSlot;

/**
 * Failure hook for a timing native-ad slot. It notifies the outer adapter's observer about that
 * exact position.
 */
public final class NativeAdRefreshCallback implements NativeAdBigSlot.BigSlotCallback {
    public final CachedNativeAdAdapter adapter;
    public final int position;

    public NativeAdRefreshCallback(CachedNativeAdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFailed() {
        // position counts ad slots, matching the outer adapter's numbering.
        // A bind that finds its ad failed lands here during layout, where RecyclerView takes no
        // notify: that row is left empty, not refreshed again.
        if (!adapter.recyclerView.isComputingLayout()) {
            adapter.notifyItemChanged(position);
        }
    }
}
