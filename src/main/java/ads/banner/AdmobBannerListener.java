package ads.banner;

import android.util.Log;

import app.ads.init.CancellableTimeout;

import logging.Logger;

import util.TagUtils;

/**
 * Puts the banner in the container when the load succeeds, and reports failure at most once;
 * results arriving after the timeout are ignored.
 */
public final class AdmobBannerListener extends admob.AdmobListener {
                    public boolean loadFailed;
                    public final BannerAdLoader owner;
                    public final CancellableTimeout gate;
                    public final BannerAdLoader.LoadFailedCallback callback;
                    public final admob.AdmobBannerView adView;

                    @Override
                    public final void onLoaded() {
                        // Late results after the timeout must not show the ad, because the chain
                        // may have moved on.
                        if (gate.isActive()) {
                            Log.d(TagUtils.tag(BannerAdLoader.class.getSimpleName()), "Load admob : sukses");
                            // 0 is View.VISIBLE. Old views are removed so the container holds only
                            // this ad.
                            owner.container.setVisibility(0);
                            owner.container.removeAllViews();
                            owner.container.addView(adView);
                        }
                    }

                    @Override
                    public final void onLoadFailed(admob.LoadError error) {
                        // Results after the timeout are ignored, because the timeout listener has
                        // already reported failure.
                        if (gate.isActive()) {
                            String tag = TagUtils.tag(BannerAdLoader.class.getSimpleName());
                            Logger.debug(android.support.v4.media.c_2.c("Load admob : gagal -> "), error.message, tag);

                            // The flag keeps repeated errors from advancing the chain more than
                            // once.
                            if (!loadFailed) {
                                callback.onFailed();
                            }
                            loadFailed = true;
                        }
                    }

                    public AdmobBannerListener(BannerAdLoader owner, CancellableTimeout gate, BannerAdLoader.LoadFailedCallback callback, admob.AdmobBannerView adView) {
                        this.owner = owner;
                        this.gate = gate;
                        this.callback = callback;
                        this.adView = adView;
                    }
                }
