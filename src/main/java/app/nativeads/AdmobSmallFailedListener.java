/*
 * Reports an AdMob native load failure for the small slot. AdmobSmallLoadCallback attaches it with
 * withAdListener, and it shares that load's CancellableTimeout. In the shown code onFinished is
 * the small slot's one completion signal, and it is called for a failure, a timeout or a disabled
 * ad, but not after a successful render.
 */
package app.nativeads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads5.TagUtils;

import app.ads.init.CancellableTimeout;

public final class AdmobSmallFailedListener extends AdListener {
   /**
    * Stays false until the first failure that passes the timeout gate.
    */
   public boolean failureReported;
   public final CancellableTimeout timeout;
   public final NativeAdSmallSlot.SmallSlotCallback callback;

   public AdmobSmallFailedListener(CancellableTimeout timeout, NativeAdSmallSlot.SmallSlotCallback callback) {
      this.timeout = timeout;
      this.callback = callback;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      if (this.timeout.cancel()) {
         String tag = TagUtils.logTag(NativeAdSmallSlot.class.getSimpleName());
         Log.d(tag, "Load admob -> gagals : " + error.getMessage());
         // The failureReported flag stops repeated failure callbacks from calling onFinished more
         // than once.
         if (!this.failureReported) {
            this.callback.onFinished();
         }

         this.failureReported = true;
      }

   }
}
