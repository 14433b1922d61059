/*
 * Reports an AdMob native load failure for the big slot to its BigSlotCallback.
 * AdmobBigLoadCallback attaches it with withAdListener, and it shares that load's
 * CancellableTimeout with AdmobBigAdLoadedListener. onFailed runs only when timeout.cancel()
 * returns true.
 */
package app.nativeads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads5.TagUtils;

import app.ads.init.CancellableTimeout;

public final class AdmobBigFailedListener extends AdListener {
   /**
    * Starts false and becomes true after the first failure that passes the timeout gate.
    */
   public boolean failureReported;
   public final CancellableTimeout timeout;
   public final NativeAdBigSlot.BigSlotCallback callback;

   public AdmobBigFailedListener(CancellableTimeout timeout, NativeAdBigSlot.BigSlotCallback callback) {
      this.timeout = timeout;
      this.callback = callback;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      if (this.timeout.cancel()) {
         String tag = TagUtils.logTag(NativeAdBigSlot.class.getSimpleName());
         Log.d(tag, "Load admob -> gagal -> " + error.getMessage());
         // The failureReported flag prevents repeated errors from calling onFailed more than once.
         if (!this.failureReported) {
            this.callback.onFailed();
         }

         this.failureReported = true;
      }

   }
}
