/*
 * Completes the small slot's load when its CancellableTimeout fires; NativeAdSmallSlot supplies it
 * to the timeout it creates for each load. It only logs and calls onFinished, and it leaves the
 * container as it is.
 */
package app.nativeads;

import android.util.Log;

import app.ads.init.CancellableTimeout;

import app.ads5.TagUtils;

public final class AdmobSmallTimeoutHandler implements CancellableTimeout.TimeoutListener {
   public final NativeAdSmallSlot slot;
   public final NativeAdSmallSlot.SmallSlotCallback callback;

   public AdmobSmallTimeoutHandler(NativeAdSmallSlot slot, NativeAdSmallSlot.SmallSlotCallback callback) {
      this.slot = slot;
      this.callback = callback;
   }

   @Override
   public final void onTimeout() {
      // The tag is built from the slot instance rather than from the class name that the listeners
      // use.
      String tag = TagUtils.logTag(slot);
      Log.d(tag, "Load NativeAds Admob -> time out");
      callback.onFinished();
   }
}
