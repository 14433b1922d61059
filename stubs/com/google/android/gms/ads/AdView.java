// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK): a banner or MREC view that, once
// loaded, shows a plain placeholder naming the network and the unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The SDK throws IllegalStateException when the size or unit id is missing; this stub
        // reports either case to the listener as a failed load.
        LoadAdError error = adSize == null
                ? new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "The ad size must be set before loadAd is called")
                : StandIn.check(adUnitId);
        StandIn.post(() -> {
            if (error == null) {
                removeAllViews();
                addView(StandIn.label(getContext(), "AdMob ad\n" + adUnitId), new LayoutParams(
                        adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
            }
            if (adListener != null) {
                if (error == null) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }
}
