package adcache;

import app.nativeads.NativeAdSmallSlot;

/**
 * The uncached small native chain ran out of networks: the row is emptied. (A refresh would rebind
 * the row, and an uncached rebind loads again, so a failing network would load in a loop.)
 */
public final class TimingNativeAdsListener implements NativeAdSmallSlot.SmallSlotCallback {
    public final int kind;
    public final CachedTimingNativeAds holder;

    public TimingNativeAdsListener(int kind, CachedTimingNativeAds holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onFinished() {
        // The row is emptied and the callback left alone; a refresh here would rebind and load
        // again.
        holder.container.removeAllViews();
    }
}
