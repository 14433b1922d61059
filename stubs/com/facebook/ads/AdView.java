// Stand-in for com.facebook.ads.AdView (Audience Network SDK): a banner or rectangle that, once loaded,
// shows a plain placeholder naming the network and the placement id.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        AdError error = StandIn.check(placementId);
        AdListener listener = config.listener;
        // Unlike the Audience Network SDK, which requests an ad over the network, this stub makes
        // no request: it posts the StandIn.check outcome and, on success, shows a text label.
        StandIn.post(() -> {
            if (error == null) {
                removeAllViews();
                int height = Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density);
                addView(StandIn.label(getContext(), "Audience Network ad\n" + placementId),
                        new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            if (listener != null) {
                if (error == null) {
                    listener.onAdLoaded(this);
                } else {
                    listener.onError(this, error);
                }
            }
        });
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
