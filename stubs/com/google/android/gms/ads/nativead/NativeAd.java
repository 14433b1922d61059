// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK): a plain ad whose assets
// name the network and the unit id.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String headline;
    private final String adUnitId;

    /** Built by the stand-in AdLoader (the SDK's is not public). */
    public NativeAd(String headline, String adUnitId) {
        this.headline = headline;
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "AdMob";
    }

    public String getStore() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return new MediaContent() {
            @Override
            public String toString() {
                return headline + "\n" + adUnitId;
            }
        };
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
