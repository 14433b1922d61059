package adcache;

import app.ads2.SwitchAdView;

/**
 * The cached small switch slot ran out of networks: the entry is marked failed and the row
 * refreshed.
 */
public final class CachedSwitchAdListener implements SwitchAdView.DoneListener {
    public final CachedSwitchAd holder;
    public final CachedAdModel model;

    public CachedSwitchAdListener(CachedSwitchAd holder, CachedAdModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onFinished() {
        // The failure is recorded before the refresh, so the redrawn row already reads failed as
        // true.
        model.failed = true;
        if (holder.callback != null) {
            holder.callback.onFinished();
        }
    }
}
