package app.ads5;

import app.internal.AdErrorParcel;

/**
 * Stand-in for Google Mobile Ads' internal app-open callback that AppOpenCallbackStub casts itself
 * to: it reports to the listener its holder keeps (a MediationListener).
 */
public class AppOpenCallbackAdapter extends AppOpenCallbackStub {
    public final Holder holder;

    public AppOpenCallbackAdapter(Holder holder) {
        this.holder = holder;
    }

    public void onFailure(AdErrorParcel error) {
        ((MediationListener) holder.listener).onLoadFailed(error.code, error.message);
    }

    /** Keeps the listener the callback reports to. */
    public static final class Holder {
        public Object listener;
    }
}
