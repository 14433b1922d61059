package app.nativeads;

import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnorio.andisearchaiappworkflow.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads5.TagUtils;

import app.ads.init.CancellableTimeout;

/**
 * Renders a loaded AdMob native ad into the big slot, unless the timeout has already fired.
 */
public final class AdmobBigAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
   public final NativeAdBigSlot slot;
   public final CancellableTimeout loader;

   public AdmobBigAdLoadedListener(NativeAdBigSlot slot, CancellableTimeout loader) {
      this.slot = slot;
      this.loader = loader;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      NativeAdBigSlot slot = this.slot;
      CancellableTimeout loader = this.loader;
      if (loader.isActive()) {
         String TAG = TagUtils.logTag(NativeAdBigSlot.class.getSimpleName());
         Log.d(TAG, "Load admob -> sukses");
         LayoutInflater inflater = slot.activity.getLayoutInflater();
         // The layout root must be a NativeAdView, or this cast throws.
         NativeAdView adView = (NativeAdView)inflater.inflate(slot.layoutRes, null);
         adView.setIconView(adView.findViewById(R.id.ad_app_icon_big));
         adView.setHeadlineView(adView.findViewById(R.id.ad_headline_big));
         adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser_big));
         adView.setBodyView(adView.findViewById(R.id.ad_body_big));
         adView.findViewById(R.id.mediaViewAdmobBig).setVisibility(0);
         adView.setMediaView((MediaView)adView.findViewById(R.id.mediaViewAdmobBig));
         adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_big));
         ((TextView)adView.getHeadlineView()).setText(ad.getHeadline());
         adView.getMediaView().setMediaContent(ad.getMediaContent());
         // 4 is View.INVISIBLE, so a missing body leaves its space in place.
         if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(4);
         } else {
            adView.getBodyView().setVisibility(0);
            ((TextView)adView.getBodyView()).setText(ad.getBody());
         }

         if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(4);
         } else {
            adView.getCallToActionView().setVisibility(0);
            ((Button)adView.getCallToActionView()).setText(ad.getCallToAction());
         }

         // Without an icon drawable, the icon view is still made visible below and keeps its
         // layout contents.
         if (ad.getIcon() != null) {
            ((ImageView)adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
         }

         adView.getIconView().setVisibility(0);
         // The advertiser line falls back from e() to h(); when both are null it is hidden (8 is
         // GONE).
         if (ad.getAdvertiser() == null) {
            if (ad.getStore() == null) {
               adView.getAdvertiserView().setVisibility(8);
            } else {
               ((TextView)adView.getAdvertiserView()).setText(ad.getStore());
               adView.getAdvertiserView().setVisibility(0);
            }
         } else {
            ((TextView)adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(0);
         }

         // Binding happens only after all asset views are filled.
         adView.setNativeAd(ad);
         slot.container.removeAllViews();
         slot.container.addView(adView);
      }

   }
}
