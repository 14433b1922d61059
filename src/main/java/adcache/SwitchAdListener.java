package adcache;

import app.ads2.SwitchAdView;

/**
 * The uncached small switch slot ran out of networks: the row is refreshed.
 */
public final class SwitchAdListener implements SwitchAdView.DoneListener {
    public final CachedSwitchAd holder;

    public SwitchAdListener(CachedSwitchAd holder) {
        this.holder = holder;
    }

    @Override
    public final void onFinished() {
        if (holder.callback != null) {
            holder.callback.onFinished();
        }
    }
}
