/*
 * Loads and renders a FAN native ad into the small slot after AdInitializer reports its result. If
 * the result is success, it creates a NativeAd for the configured placement with an anonymous
 * listener that shares the slot's CancellableTimeout. If the result is not success, it calls
 * SmallSlotCallback.onFinished only when timeout.cancel() returns true. A loaded ad is inflated
 * into the slot's layout, which shows an AdOptionsView, media, title, body and call-to-action but
 * no icon. The ad is then registered for interaction and swapped into the container. Every failure
 * ends in onFinished.
 */
package app.nativeads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnorio.andisearchaiappworkflow.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ads5.TagUtils;

import config.AdConfig;

import java.util.ArrayList;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;

public final class FanSmallLoadCallback implements AdInitializer.InitCallback {
   public final NativeAdSmallSlot slot;
   public final AdConfig request;
   public final CancellableTimeout timeout;
   public final NativeAdSmallSlot.SmallSlotCallback callback;

   public FanSmallLoadCallback(NativeAdSmallSlot slot, AdConfig request, CancellableTimeout timeout, NativeAdSmallSlot.SmallSlotCallback callback) {
      this.slot = slot;
      this.request = request;
      this.timeout = timeout;
      this.callback = callback;
   }

   @Override
   public final void onResult(boolean success) {
      if (success) {
         String tag = TagUtils.logTag(NativeAdSmallSlot.class.getSimpleName());
         Log.d(tag, "Load NativeAds Fan -> " + request.nativeId);
         // When SettingsLoader.isDebug is set, a fixed placement id is used in place of
         // request.nativeId.
         String placementId = SettingsLoader.isDebug ? "YOUR_PLACEMENT_ID" : request.nativeId;
         NativeAd nativeAd = new NativeAd(slot.activity, placementId);
         // Each load gets its own listener, so the failureReported flag is scoped to one request.
         NativeAdListener nativeAdListener = new NativeAdListener() {
            boolean failureReported;

            @Override
            public final void onAdLoaded(Ad ad) {
               if (timeout.cancel()) {
                  // Identity comparison: a callback for a different NativeAd object is reported as
                  // a failure instead of being drawn.
                  if (nativeAd != ad) {
                     String tag = TagUtils.logTag(NativeAdSmallSlot.class.getSimpleName());
                     Log.e(tag, "Load NativeAds FAN -> gagal karena nativeAdFan != ad");
                     // The same failureReported flag guards the identity mismatch, the exception
                     // path and onError, so onFinished runs at most once from this listener.
                     if (!this.failureReported) {
                        callback.onFinished();
                     }

                     this.failureReported = true;
                  } else {
                     try {
                        // Clears any earlier registration before the ad is bound to the new view.
                        nativeAd.unregisterView();
                        NativeAdLayout nativeAdLayout = new NativeAdLayout(slot.activity, null, 1);
                        LayoutInflater inflater = slot.activity.getLayoutInflater();
                        // NativeAdLayout only supplies layout params here; with attachToRoot
                        // false, the inflated view is later added to slot.container.
                        View adView = inflater.inflate(slot.layoutRes, nativeAdLayout, false);
                        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container_fan);
                        adChoicesContainer.setVisibility(View.VISIBLE);
                        AdOptionsView adOptionsView = new AdOptionsView(slot.activity, nativeAd, nativeAdLayout);
                        // Leaves the AdOptionsView as the only child of the choices container.
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);
                        TextView nativeAdTitle = adView.findViewById(R.id.adTitle);
                        MediaView nativeAdMedia = adView.findViewById(R.id.mediaViewFanSmall);
                        TextView nativeAdBody = adView.findViewById(R.id.adDescription);
                        Button nativeAdCallToAction = adView.findViewById(R.id.btnCallToAction);
                        nativeAdMedia.setVisibility(View.VISIBLE);
                        // The title view shows the advertiser name, not a headline.
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        // INVISIBLE keeps the button's space when there is no call to action.
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        ArrayList<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);
                        // This overload takes no icon view, because the small FAN layout binds
                        // only the media view.
                        nativeAd.registerViewForInteraction(adView, nativeAdMedia, clickableViews);
                        // The container's placeholder or earlier ad is replaced. No log and no
                        // callback mark a successful render.
                        slot.container.removeAllViews();
                        slot.container.addView(adView);
                     } catch (Exception e) {
                        // Exceptions from inflating or binding reach here, and onFinished is
                        // called only if cancel() returns true again at this point.
                        if (timeout.cancel()) {
                           String tag = TagUtils.logTag(NativeAdSmallSlot.class.getSimpleName());
                           Log.e(tag, "Load NativeAds FAN -> gagal Karena exception : " + e.getMessage());
                           if (!this.failureReported) {
                              callback.onFinished();
                           }

                           this.failureReported = true;
                        }
                     }

                  }
               }
            }

            @Override
            public final void onError(Ad ad, AdError error) {
               // A load error is reported through onFinished under the same gate and once-only
               // flag.
               if (timeout.cancel()) {
                  String tag = TagUtils.logTag(NativeAdSmallSlot.class.getSimpleName());
                  Log.d(tag, "Load NativeAds FAN -> gagal : " + error.getErrorMessage());
                  if (!this.failureReported) {
                     callback.onFinished();
                  }

                  this.failureReported = true;
               }
            }

            // Clicks, impressions and media downloads are ignored.
            @Override
            public final void onAdClicked(Ad ad) {
            }

            @Override
            public final void onLoggingImpression(Ad ad) {
            }

            @Override
            public final void onMediaDownloaded(Ad ad) {
            }
         };
         // Attaching the listener through the load config routes this request's results to it.
         nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
      } else if (timeout.cancel()) {
         callback.onFinished();
      }

   }
}
