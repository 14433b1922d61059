/*
 * Renders a loaded AdMob native ad into the small slot's container. AdmobSmallLoadCallback
 * registers it with forNativeAd, and it draws only if the shared CancellableTimeout can still be
 * cancelled. The small layout shows either the app icon or the media view, never both, followed by
 * the headline, the body and the call-to-action button. The filled NativeAdView replaces the
 * container's contents.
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

public final class AdmobSmallAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
   public final NativeAdSmallSlot slot;
   public final CancellableTimeout timeout;

   public AdmobSmallAdLoadedListener(NativeAdSmallSlot slot, CancellableTimeout timeout) {
      this.slot = slot;
      this.timeout = timeout;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      if (timeout.cancel()) {
         String tag = TagUtils.logTag(NativeAdSmallSlot.class.getSimpleName());
         Log.d(tag, "Load admob -> sukses");
         LayoutInflater inflater = slot.activity.getLayoutInflater();
         NativeAdView adView = (NativeAdView)inflater.inflate(slot.layoutRes, null);
         // A TextView has to be selected for marquee ellipsizing to scroll, so this lets a long
         // description scroll if the layout asks for marquee.
         adView.findViewById(R.id.adDescription).setSelected(true);
         adView.setHeadlineView(adView.findViewById(R.id.adTitle));
         adView.setBodyView(adView.findViewById(R.id.adDescription));
         adView.setCallToActionView(adView.findViewById(R.id.btnCallToAction));
         ((TextView)adView.getHeadlineView()).setText(ad.getHeadline());
         // Holds whichever of the two views was chosen below, so one line can make it visible.
         View mediaView;
         // Without an icon the media view is shown, otherwise the icon
         if (ad.getIcon() == null) {
            adView.findViewById(R.id.mediaViewAdmobSmall).setVisibility(View.VISIBLE);
            adView.setMediaView(adView.findViewById(R.id.mediaViewAdmobSmall));
            adView.getMediaView().setMediaContent(ad.getMediaContent());
            // Example: an ad with no icon binds its media content to mediaViewAdmobSmall, and
            // appIconAdmob keeps the visibility the layout gives it.
            mediaView = adView.getMediaView();
         } else {
            adView.findViewById(R.id.appIconAdmob).setVisibility(View.VISIBLE);
            adView.setIconView(adView.findViewById(R.id.appIconAdmob));
            ((ImageView)adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            mediaView = adView.getIconView();
         }

         mediaView.setVisibility(View.VISIBLE);
         if (ad.getBody() == null) {
            // INVISIBLE keeps the layout height stable when the ad has no body text.
            adView.getBodyView().setVisibility(View.INVISIBLE);
         } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(ad.getBody());
         }

         // A missing call to action keeps the button's space but hides it, the same as the body
         // above.
         if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
         } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(ad.getCallToAction());
         }

         // The ad is bound only after the headline, body, button and either icon or media are set.
         adView.setNativeAd(ad);
         slot.container.removeAllViews();
         slot.container.addView(adView);
      }

   }
}
