package adcache;

import app.ads2.SwitchBigAdView;

/**
 * The uncached big switch slot ran out of networks: the row is refreshed.
 */
public final class SwitchAdBigListener implements SwitchBigAdView.DoneListener {
    public final int kind;
    public final CachedSwitchAdBig holder;

    public SwitchAdBigListener(int kind, CachedSwitchAdBig holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onFinished() {
        if (holder.callback != null) {
            holder.callback.onFinished();
        }
    }
}
