package adcache;

import app.ads2.SwitchBigAdView;

/**
 * The cached big switch slot ran out of networks: the entry is marked failed and the row refreshed.
 */
public final class CachedSwitchAdBigListener implements SwitchBigAdView.DoneListener {
    public final CachedSwitchAdBig holder;
    public final CachedAdModel model;

    public CachedSwitchAdBigListener(CachedSwitchAdBig holder, CachedAdModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onFinished() {
        // Marked failed before the refresh runs, so a row redrawn by the callback already sees
        // failed as true.
        model.failed = true;
        if (holder.callback != null) {
            holder.callback.onFinished();
        }
    }
}
