// Stand-in for com.facebook.ads.NativeAd (Audience Network SDK): a plain ad whose assets name the network and
// the placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private boolean loaded;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * The SDK fetches an ad over the network; this stub loads for any non-blank placement id and
     * otherwise reports an internal error.
     */
    public void loadAd(NativeLoadAdConfig config) {
        NativeAdListener l = config.listener;
        AdError error = StandIn.check(placementId);
        StandIn.post(() -> {
            loaded = error == null;
            if (l != null) {
                if (error == null) {
                    l.onAdLoaded(this);
                } else {
                    l.onError(this, error);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return loaded ? "Audience Network" : null;
    }

    public String getAdBodyText() {
        return loaded ? placementId : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void unregisterView() {
        registeredView = null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        registerViewForInteraction(view, mediaView, null, clickableViews);
    }

    /**
     * Ignores clickableViews and adIconView, on which the SDK tracks clicks.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        registeredView = view;
        if (mediaView != null) {
            mediaView.show("Audience Network native ad\n" + placementId);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
