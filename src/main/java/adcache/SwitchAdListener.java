package adcache;

import app.ads2.SwitchAdView;

/**
 * The uncached small switch slot ran out of networks: the row is emptied. (A refresh would rebind
 * the row, and an uncached rebind loads again, so a failing network would load in a loop.)
 */
public final class SwitchAdListener implements SwitchAdView.DoneListener {
    public final CachedSwitchAd holder;

    public SwitchAdListener(CachedSwitchAd holder) {
        this.holder = holder;
    }

    @Override
    public final void onFinished() {
        // The holder's callback is not called here, since a refresh would start another uncached
        // load.
        holder.container.removeAllViews();
    }
}
