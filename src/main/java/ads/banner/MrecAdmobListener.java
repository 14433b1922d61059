/*
 * Receives the AdMob outcome for one MREC AdView created by MrecAdmobLoadCallback. Both callbacks
 * run only when the shared CancellableTimeout's cancel() returns true. A successful load swaps the
 * AdView into the owner's container, and an error is forwarded to the
 * MrecAdLoader.LoadFailedCallback.
 */
package ads.banner;

import android.util.Log;
import android.view.View;

import app.ads.init.CancellableTimeout;


import app.ads5.TagUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class MrecAdmobListener extends AdListener {
                    /**
                     * Set to true by the first error, so later errors on this listener skip
                     * callback.onFailed().
                     */
                    public boolean loadFailed;
                    public final MrecAdLoader owner;
                    public final CancellableTimeout gate;
                    public final MrecAdLoader.LoadFailedCallback callback;
                    public final AdView adView;

                    public MrecAdmobListener(MrecAdLoader owner, CancellableTimeout gate, MrecAdLoader.LoadFailedCallback callback, AdView adView) {
                        this.owner = owner;
                        this.gate = gate;
                        this.callback = callback;
                        this.adView = adView;
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError error) {
                        if (gate.cancel()) {
                            String tag = TagUtils.logTag(MrecAdLoader.class.getSimpleName());
                            Log.d(tag, "Load admob : gagal -> " + error.getMessage());

                            // With MrecChain's callbacks, each onFailed() runs loadNext and
                            // advances retryIndex, so this check keeps one failure from moving the
                            // chain twice.
                            if (!loadFailed) {
                                callback.onFailed();
                            }
                            loadFailed = true;
                        }
                    }

                    @Override
                    public final void onAdLoaded() {
                        // If cancel() returns false, the container is left untouched and the ad is
                        // not shown.
                        if (gate.cancel()) {
                            Log.d(TagUtils.logTag(MrecAdLoader.class.getSimpleName()), "Load admob : sukses");
                            // Earlier views are cleared so only this MREC is shown.
                            owner.container.setVisibility(View.VISIBLE);
                            owner.container.removeAllViews();
                            owner.container.addView(adView);
                        }
                    }
                }
