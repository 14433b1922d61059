/*
 * Holds a big native ad slot: the container to fill and the layout to inflate into it.
 * loadNativeAd checks whether ads are disabled, shows a placeholder and creates a
 * CancellableTimeout whose listener is BackupLoadCallback. It then asks AdInitializer to
 * initialise and hands the result to AdmobBigLoadCallback, which draws through the fields held
 * here.
 */
package app.nativeads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.alnorio.andisearchaiappworkflow.R;

import config.AdConfig;

import app.ads.init.AdInitializer;
import app.ads.init.AdUtils;
import app.ads.init.BaseAdLoader;
import app.ads.init.CancellableTimeout;

public class NativeAdBigSlot extends BaseAdLoader {

   /**
    * The listeners clear this container and add the rendered ad view to it.
    */
   public LinearLayout container;
   /**
    * The layout inflated for the ad. It also picks the placeholder type in loadNativeAd.
    */
   public int layoutRes;

   public int loadCount = 0;

   public NativeAdBigSlot(Activity activityContext, LinearLayout adContainer, int res) {
      super(activityContext);
      this.container = adContainer;
      // -876123 selects the default big layout
      if (res == -876123) {
         this.layoutRes = R.layout.design_native_ads_big;
      } else {
         this.layoutRes = res;
      }

   }

   public final void loadNativeAd(AdConfig ad, BigSlotCallback bigSlotCallback) {
      if (AdUtils.isAdDisabled(this.activity, ad, 4)) {
         // A disabled ad reports failure right away, with no placeholder and no timeout.
         bigSlotCallback.onFailed();
      } else {
         // Example: with layoutRes equal to R.layout.design_native_ads_big_2 the type is 6; the
         // default big layout, or any other layout, gives 5.
         int type = this.layoutRes == R.layout.design_native_ads_big_2 ? 6 : 5;
         showLoadingPlaceholder(ad, type, this.container);
         // The timeout is created before init because every listener cancels it.
         CancellableTimeout timeout = new CancellableTimeout(ad.timeout, new app.ads.BackupLoadCallback(this, bigSlotCallback));
         AdInitializer.initAd(ad, this.activity, new AdmobBigLoadCallback(this, ad, timeout, bigSlotCallback));
      }

   }

   public interface BigSlotCallback {
      void onFailed();
   }
}
