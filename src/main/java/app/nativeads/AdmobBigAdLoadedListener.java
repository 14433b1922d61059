/*
 * Renders a loaded AdMob native ad into the big slot's container. AdmobBigLoadCallback registers
 * it through AdLoader.Builder.forNativeAd. It shares that load's CancellableTimeout with
 * AdmobBigFailedListener, and it draws only when timeout.cancel() returns true. The slot supplies
 * three things: the activity whose inflater builds the view, the layout resource and the
 * container. The inflated NativeAdView gets its asset views wired, is filled from the ad, is bound
 * with setNativeAd and then replaces whatever the container held.
 */
package app.nativeads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnorio.andisearchaiappworkflow.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads5.TagUtils;

import app.ads.init.CancellableTimeout;

public final class AdmobBigAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
   public final NativeAdBigSlot slot;
   public final CancellableTimeout timeout;

   public AdmobBigAdLoadedListener(NativeAdBigSlot slot, CancellableTimeout timeout) {
      this.slot = slot;
      this.timeout = timeout;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      // Nothing is drawn unless cancel() returns true; otherwise the ad is dropped without a log.
      if (timeout.cancel()) {
         String tag = TagUtils.logTag(NativeAdBigSlot.class.getSimpleName());
         Log.d(tag, "Load admob -> sukses");
         LayoutInflater inflater = slot.activity.getLayoutInflater();
         NativeAdView adView = (NativeAdView)inflater.inflate(slot.layoutRes, null);
         // Asset views must be registered on the NativeAdView before the getters below are used,
         // because each getter returns the view set here.
         adView.setIconView(adView.findViewById(R.id.ad_app_icon_big));
         adView.setHeadlineView(adView.findViewById(R.id.ad_headline_big));
         adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser_big));
         adView.setBodyView(adView.findViewById(R.id.ad_body_big));
         // The media view is made visible unconditionally, so the big layout always shows media
         // content even when the ad also has an icon.
         adView.findViewById(R.id.mediaViewAdmobBig).setVisibility(View.VISIBLE);
         adView.setMediaView(adView.findViewById(R.id.mediaViewAdmobBig));
         adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_big));
         ((TextView)adView.getHeadlineView()).setText(ad.getHeadline());
         adView.getMediaView().setMediaContent(ad.getMediaContent());
         // A missing body is made INVISIBLE, so it leaves its space in place.
         if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
         } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(ad.getBody());
         }

         if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
         } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(ad.getCallToAction());
         }

         // Without an icon the drawable is left as the layout defines it, yet the icon view is
         // still made visible just below.
         if (ad.getIcon() != null) {
            ((ImageView)adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
         }

         adView.getIconView().setVisibility(View.VISIBLE);
         // The advertiser line falls back from getAdvertiser() to getStore(); when both are null it
         // is hidden.
         if (ad.getAdvertiser() == null) {
            if (ad.getStore() == null) {
               adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
               ((TextView)adView.getAdvertiserView()).setText(ad.getStore());
               adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
         } else {
            ((TextView)adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
         }

         // setNativeAd runs after every asset view is filled, so the ad is bound to a fully
         // populated view.
         adView.setNativeAd(ad);
         // Clearing first removes any placeholder or earlier ad, so the container ends up holding
         // just this one ad view.
         slot.container.removeAllViews();
         slot.container.addView(adView);
      }

   }
}
