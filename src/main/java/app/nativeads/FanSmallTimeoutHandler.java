/*
 * Completes the small slot's load when its CancellableTimeout fires by logging and calling
 * onFinished, without touching the container. It does the same work as AdmobSmallTimeoutHandler
 * and differs only in its log text.
 */
package app.nativeads;

import android.util.Log;

import app.ads.init.CancellableTimeout;

import app.ads5.TagUtils;

public final class FanSmallTimeoutHandler implements CancellableTimeout.TimeoutListener {
   public final NativeAdSmallSlot slot;
   public final NativeAdSmallSlot.SmallSlotCallback callback;

   public FanSmallTimeoutHandler(NativeAdSmallSlot slot, NativeAdSmallSlot.SmallSlotCallback callback) {
      this.slot = slot;
      this.callback = callback;
   }

   @Override
   public final void onTimeout() {
      String tag = TagUtils.logTag(slot);
      Log.d(tag, "(NativeAds.java) Load NativeAds FAN -> time out");
      callback.onFinished();
   }
}
