package nativeads;

import app.ads2.SwitchBigAdView;

/**
 * Completion hook for a big switch-ad slot. It notifies the outer adapter's observer about that
 * position.
 */
public final class BigCachedAdRefreshCallback implements SwitchBigAdView.DoneListener {
    public final CachedNativeAdBigAdapter adapter;
    public final int position;

    public BigCachedAdRefreshCallback(CachedNativeAdBigAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFinished() {
        // The position includes ad slots, matching the big adapter's combined numbering.
        // A bind that finds its ad failed lands here during layout, where RecyclerView takes no
        // notify: that row is left empty, not refreshed again.
        if (!adapter.recyclerView.isComputingLayout()) {
            adapter.notifyItemChanged(position);
        }
    }
}
