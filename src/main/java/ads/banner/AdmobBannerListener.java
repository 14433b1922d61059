/*
 * Handles the AdMob outcome for one banner AdView built by BannerAdmobLoadCallback. Each callback
 * acts only when the shared CancellableTimeout's cancel() returns true. A loaded ad replaces
 * whatever the owner's container holds, and an error is passed on to the chain's
 * LoadFailedCallback.
 */
package ads.banner;

import android.util.Log;
import android.view.View;

import app.ads.init.CancellableTimeout;


import app.ads5.TagUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdmobBannerListener extends AdListener {
                    /**
                     * Set by the first reported failure, so callback.onFailed() runs at most once
                     * for this listener.
                     */
                    public boolean loadFailed;
                    public final BannerAdLoader owner;
                    public final CancellableTimeout gate;
                    public final BannerAdLoader.LoadFailedCallback callback;
                    public final AdView adView;

                    @Override
                    public final void onAdLoaded() {
                        // When cancel() returns false, nothing is logged or attached, and the
                        // container is left as it is.
                        if (gate.cancel()) {
                            Log.d(TagUtils.logTag(BannerAdLoader.class.getSimpleName()), "Load admob : sukses");
                            // Old views are removed so the container holds only this ad.
                            owner.container.setVisibility(View.VISIBLE);
                            owner.container.removeAllViews();
                            owner.container.addView(adView);
                        }
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError error) {
                        if (gate.cancel()) {
                            String tag = TagUtils.logTag(BannerAdLoader.class.getSimpleName());
                            Log.d(tag, "Load admob : gagal -> " + error.getMessage());

                            // Check-then-set: a repeated failure skips the callback. With
                            // BannerChain's callbacks, a second onFailed() would run loadNext and
                            // advance retryIndex again.
                            if (!loadFailed) {
                                callback.onFailed();
                            }
                            loadFailed = true;
                        }
                    }

                    public AdmobBannerListener(BannerAdLoader owner, CancellableTimeout gate, BannerAdLoader.LoadFailedCallback callback, AdView adView) {
                        this.owner = owner;
                        this.gate = gate;
                        this.callback = callback;
                        this.adView = adView;
                    }
                }
