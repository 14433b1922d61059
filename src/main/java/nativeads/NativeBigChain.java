package nativeads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.alnorio.andisearchaiappworkflow.R;

import app.ads.BackupLoadCallback;
import app.ads.init.AdInitializer;
import app.ads.init.AdIntervalChecker;
import app.ads.init.AdUtils;
import app.ads.init.CancellableTimeout;
import app.ads5.TagUtils;
import app.nativeads.FanBigLoadCallback;
import app.nativeads.NativeAdBigSlot;
import config.AdConfig;

/**
 * Big twin of NativeChain: tries big native ads network by network in the native_ad order, AdMob
 * through NativeAdBigSlot, Audience Network through FanBigLoadCallback; when the order runs out the
 * callback runs, or without one the container is emptied and hidden. The list adapters use it under
 * the names listener and loadAd.
 */
public final class NativeBigChain extends NativeAdBigSlot {
    public final String adKey;
    public final SharedPreferences prefs;
    /**
     * Index in the network order of the next network to try. start() resets it to 0.
     */
    public int retryIndex = 0;
    public NativeAdBigSlot.BigSlotCallback callback;
    public NativeAdBigSlot.BigSlotCallback listener;

    public NativeBigChain(Activity activity, LinearLayout container, String adKey, int layoutRes) {
        super(activity, container, layoutRes);
        this.adKey = adKey;
        // One prefs file per ad key, so each placement keeps its own interval timing.
        this.prefs = activity.getSharedPreferences("timing_iklan_native_big_" + adKey, Context.MODE_PRIVATE);
    }

    public final void start() {
        retryIndex = 0;
        loadNext();
    }

    /** Starts the chain with listener as its end callback. */
    public final void loadAd() {
        callback = listener;
        start();
    }

    public final void loadNext() {
        // The order is re-read on every step rather than cached for the chain.
        String[] network = getNetworkOrder(TagUtils.loadAdsModel(activity).appConfig.nativeAd);
        // Past the end, "no_load" matches neither prefix and ends the chain. With order [admob,
        // fan], index 0 gives admob, index 1 gives fan, then no_load.
        String name = network.length > retryIndex ? network[retryIndex++] : "no_load";
        AdConfig config = TagUtils.getAdConfig(activity, name);
        if (name.startsWith("admob")) {
            if (AdIntervalChecker.isIntervalElapsedForAd(activity, prefs, name)) {
                // loadNext is the load's fallback, so a failed AdMob load moves on to the next
                // network.
                loadNativeAd(config, this::loadNext);
                return;
            }
        } else if (name.startsWith("fan")) {
            if (AdIntervalChecker.isIntervalElapsedForAd(activity, prefs, name)) {
                loadFan(config);
                return;
            }
        } else {
            // Only the end of the order reaches here. With a callback the caller decides what to
            // show; without one the slot is cleared and hidden.
            if (callback != null) {
                callback.onFailed();
            } else {
                container.removeAllViews();
                container.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // Reached only when a known network's interval has not passed, so that network is skipped.
        loadNext();
    }

    private void loadFan(AdConfig config) {
        // A disabled network is skipped before any placeholder is shown.
        if (AdUtils.isAdDisabled(activity, config, 4)) {
            loadNext();
            return;
        }
        showLoadingPlaceholder(config, layoutRes == R.layout.design_native_ads_big_2 ? 6 : 5, container);
        NativeAdBigSlot.BigSlotCallback next = this::loadNext;
        // The timeout and the load callback are both given the same next step, loadNext.
        CancellableTimeout timeout = new CancellableTimeout(config.timeout, new BackupLoadCallback(this, next));
        AdInitializer.initAd(config, activity, new FanBigLoadCallback(this, config, timeout, next));
    }
}
