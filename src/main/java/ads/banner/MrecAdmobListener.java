package ads.banner;

import android.util.Log;

import app.ads.init.CancellableTimeout;

import logging.Logger;

import util.TagUtils;

/**
 * MREC version of the banner listener: shows the ad on success and reports failure once, only
 * before the timeout.
 */
public final class MrecAdmobListener extends admob.AdmobListener {
                    public boolean loadFailed;
                    public final MrecAdLoader owner;
                    public final CancellableTimeout gate;
                    public final MrecAdLoader.LoadFailedCallback callback;
                    public final admob.AdmobBannerView adView;

                    public MrecAdmobListener(MrecAdLoader owner, CancellableTimeout gate, MrecAdLoader.LoadFailedCallback callback, admob.AdmobBannerView adView) {
                        this.owner = owner;
                        this.gate = gate;
                        this.callback = callback;
                        this.adView = adView;
                    }

                    @Override
                    public final void onLoadFailed(admob.LoadError error) {
                        // Errors after the timeout are ignored, because failure was already
                        // reported there.
                        if (gate.isActive()) {
                            String tag = TagUtils.tag(MrecAdLoader.class.getSimpleName());
                            Logger.debug(android.support.v4.media.c_2.c("Load admob : gagal -> "), error.message, tag);

                            // The flag makes sure the callback runs at most once per request.
                            if (!loadFailed) {
                                callback.onFailed();
                            }
                            loadFailed = true;
                        }
                    }

                    @Override
                    public final void onLoaded() {
                        // Late loads after the timeout are not shown.
                        if (gate.isActive()) {
                            Log.d(TagUtils.tag(MrecAdLoader.class.getSimpleName()), "Load admob : sukses");
                            // 0 is View.VISIBLE; earlier views are cleared so only this MREC is
                            // shown.
                            owner.container.setVisibility(0);
                            owner.container.removeAllViews();
                            owner.container.addView(adView);
                        }
                    }
                }
