package nativeads;

import app.ads2.SwitchAdView;

/**
 * Completion hook for a switch-ad slot. It notifies the outer adapter's observer about that exact
 * list position.
 */
public final class CachedAdRefreshCallback implements SwitchAdView.DoneListener {
    public final CachedNativeAdAdapter adapter;
    public final int position;

    public CachedAdRefreshCallback(CachedNativeAdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFinished() {
        // position is the adapter position including ad slots, not the wrapped adapter's index.
        // A bind that finds its ad failed lands here during layout, where RecyclerView takes no
        // notify: that row is left empty, not refreshed again.
        if (!adapter.recyclerView.isComputingLayout()) {
            adapter.notifyItemChanged(position);
        }
    }
}
