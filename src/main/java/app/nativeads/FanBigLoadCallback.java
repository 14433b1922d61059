/*
 * Loads and renders a FAN native ad into the big slot once AdInitializer reports its result. If
 * the result is success, it creates a NativeAd for the configured placement. It attaches an
 * anonymous listener that shares the slot's CancellableTimeout and reports failure through
 * BigSlotCallback.onFailed. If the result is not success, it reports onFailed only when
 * timeout.cancel() returns true. Rendering inflates the slot's layout and fills the FAN views: the
 * AdOptionsView, icon, media, title, body, sponsored label and call-to-action. It then registers
 * the view for interaction and replaces the container's contents.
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

public final class FanBigLoadCallback implements AdInitializer.InitCallback {
   public final NativeAdBigSlot slot;
   public final AdConfig request;
   public final CancellableTimeout timeout;
   public final NativeAdBigSlot.BigSlotCallback callback;

   public FanBigLoadCallback(NativeAdBigSlot slot, AdConfig request, CancellableTimeout timeout, NativeAdBigSlot.BigSlotCallback callback) {
      this.slot = slot;
      this.request = request;
      this.timeout = timeout;
      this.callback = callback;
   }

   @Override
   public final void onResult(boolean success) {
      if (success) {
         String tag = TagUtils.logTag(NativeAdBigSlot.class.getSimpleName());
         Log.d(tag, "Load NativeAds Fan -> " + request.nativeId);
         // In debug mode a fixed placement id replaces request.nativeId.
         String placementId = SettingsLoader.isDebug ? "YOUR_PLACEMENT_ID" : request.nativeId;
         // The listener captures this instance, both to compare it with the ad it receives and to
         // read assets from it.
         NativeAd nativeAd = new NativeAd(slot.activity, placementId);
         // A fresh listener is created per request, so failureReported only guards this single
         // load.
         NativeAdListener nativeAdListener = new NativeAdListener() {
            // Scoped to this listener, so it only stops a second onFailed from this one request.
            boolean failureReported;

            @Override
            public final void onAdLoaded(Ad ad) {
               // Every callback of this listener is gated by cancel(); once it returns false,
               // results from this request are ignored.
               if (timeout.cancel()) {
                  // Compares by identity, so a callback for any other NativeAd object counts as a
                  // failure.
                  if (nativeAd != ad) {
                     String tag = TagUtils.logTag(NativeAdBigSlot.class.getSimpleName());
                     Log.e(tag, "Load NativeAds FAN -> gagal karena nativeAdFan != ad");
                     if (!this.failureReported) {
                        callback.onFailed();
                     }

                     this.failureReported = true;
                  } else {
                     try {
                        // Removes any earlier view registration before the ad is bound to the
                        // newly inflated view.
                        nativeAd.unregisterView();
                        // The NativeAdLayout serves as the inflate parent and as the owner of the
                        // AdOptionsView.
                        NativeAdLayout nativeAdLayout = new NativeAdLayout(slot.activity, null, 1);
                        LayoutInflater inflater = slot.activity.getLayoutInflater();
                        // attachToRoot is false, so the view gets the parent's layout params but
                        // is not added to nativeAdLayout; it goes into slot.container below.
                        View adView = inflater.inflate(slot.layoutRes, nativeAdLayout, false);
                        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container_fan);
                        adChoicesContainer.setVisibility(View.VISIBLE);
                        AdOptionsView adOptionsView = new AdOptionsView(slot.activity, nativeAd, nativeAdLayout);
                        // The choices container is cleared first, so the AdOptionsView is its only
                        // child at index 0.
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);
                        MediaView nativeAdIcon = adView.findViewById(R.id.ad_app_icon_big_mediaFan);
                        TextView nativeAdTitle = adView.findViewById(R.id.ad_headline_big);
                        MediaView nativeAdMedia = adView.findViewById(R.id.mediaViewFanBig);
                        TextView nativeAdBody = adView.findViewById(R.id.ad_body_big);
                        TextView nativeAdSocialContext = adView.findViewById(R.id.ad_advertiser_big);
                        Button nativeAdCallToAction = adView.findViewById(R.id.ad_call_to_action_big);
                        // The AdMob icon view is hidden and the FAN MediaView icon shows in its
                        // place; the layout needs both ids.
                        View admobIconView = adView.findViewById(R.id.ad_app_icon_big);
                        admobIconView.setVisibility(View.GONE);
                        nativeAdIcon.setVisibility(View.VISIBLE);
                        nativeAdMedia.setVisibility(View.VISIBLE);
                        // The title view shows the advertiser name, and the advertiser view shows
                        // the sponsored label.
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        // INVISIBLE keeps the button's space when there is no call to action.
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        nativeAdSocialContext.setText(nativeAd.getSponsoredTranslation());
                        // Only the title and the button are passed as clickable views; the body
                        // and the sponsored label are not.
                        ArrayList<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);
                        // The media and icon MediaViews are passed separately so FAN fills them
                        // with the ad's media and icon.
                        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                        slot.container.removeAllViews();
                        slot.container.addView(adView);
                        String tag = TagUtils.logTag(NativeAdBigSlot.class.getSimpleName());
                        Log.d(tag, "Load NativeAds BIG FAN -> sukses");
                     } catch (Exception e) {
                        if (timeout.cancel()) {
                           String tag = TagUtils.logTag(NativeAdBigSlot.class.getSimpleName());
                           Log.e(tag, "(NativeAdsBig.java) Load NativeAds FAN -> gagal Karena exception : " + e.getMessage());
                           if (!this.failureReported) {
                              callback.onFailed();
                           }

                           this.failureReported = true;
                        }
                     }

                  }
               }
            }

            @Override
            public final void onError(Ad ad, AdError error) {
               if (timeout.cancel()) {
                  String tag = TagUtils.logTag(NativeAdBigSlot.class.getSimpleName());
                  Log.d(tag, "Load NativeAds FAN -> gagal : " + error.getErrorMessage());
                  if (!this.failureReported) {
                     callback.onFailed();
                  }

                  this.failureReported = true;
               }
            }

            // Clicks, impressions and media downloads need no handling here, so these callbacks
            // are empty.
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
         // The listener is attached through the load config, so every result of this request
         // reaches it.
         nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
      } else if (timeout.cancel()) {
         callback.onFailed();
      }

   }
}
