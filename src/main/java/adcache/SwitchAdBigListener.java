package adcache;

import app.ads2.SwitchBigAdView;

/**
 * The uncached big switch slot ran out of networks: the row is emptied. (A refresh would rebind
 * the row, and an uncached rebind loads again, so a failing network would load in a loop.)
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
        // Only the views are removed. The holder's callback is not called, so nothing rebinds the
        // row or starts another load.
        holder.container.removeAllViews();
    }
}
