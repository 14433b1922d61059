/*
 * Holds a small native ad slot: the container to fill and the layout to inflate. loadNativeAd
 * calls onFinished at once if the ad is disabled. Otherwise it shows a placeholder and creates a
 * CancellableTimeout that reports through AdmobSmallTimeoutHandler. It then asks AdInitializer to
 * initialise and passes the result to AdmobSmallLoadCallback, which draws through this slot's
 * fields.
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

public class NativeAdSmallSlot extends BaseAdLoader {
   /**
    * The listeners replace this container's contents with the rendered ad.
    */
   public LinearLayout container;
   /**
    * The layout resource inflated for each loaded ad.
    */
   public int layoutRes;
   public int loadCount = 0;

   public NativeAdSmallSlot(Activity activityContext, LinearLayout adContainer, int res) {
      super(activityContext);
      this.container = adContainer;
      // -876123 selects the default small layout
      if (res == -876123) {
         this.layoutRes = R.layout.design_native_ads_small;
      } else {
         this.layoutRes = res;
      }

   }

   public final void loadNativeAd(AdConfig ad, SmallSlotCallback smallSlotCallback) {
      if (AdUtils.isAdDisabled(this.activity, ad, 4)) {
         // When the ad is disabled, onFinished is called without any placeholder or timeout being
         // created.
         smallSlotCallback.onFinished();
      } else {
         // The small slot always uses placeholder type 2, whatever layout it was given.
         showLoadingPlaceholder(ad, 2, this.container);
         // The timeout must exist before init starts, because every listener calls cancel() on
         // it.
         CancellableTimeout timeout = new CancellableTimeout(ad.timeout, new AdmobSmallTimeoutHandler(this, smallSlotCallback));
         AdInitializer.initAd(ad, this.activity, new AdmobSmallLoadCallback(this, ad, timeout, smallSlotCallback));
      }

   }

   public interface SmallSlotCallback {
      void onFinished();
   }
}
