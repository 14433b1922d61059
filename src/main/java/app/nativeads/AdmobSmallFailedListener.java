package app.nativeads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads5.TagUtils;
import logging.Logger;

import app.ads.init.CancellableTimeout;

/**
 * AdMob failure listener for the small slot; it reports failure at most once and only before the
 * timeout.
 */
public final class AdmobSmallFailedListener extends AdListener {
   public boolean loaded;
   public final CancellableTimeout loader;
   public final NativeAdSmallSlot.SmallSlotCallback callback;

   public AdmobSmallFailedListener(CancellableTimeout loader, NativeAdSmallSlot.SmallSlotCallback callback) {
      this.loader = loader;
      this.callback = callback;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      if (this.loader.isActive()) {
         String TAG = TagUtils.logTag(NativeAdSmallSlot.class.getSimpleName());
         Logger.appendAndLog(new StringBuilder("Load admob -> gagals : "), error.getMessage(), TAG);
         // The loaded flag stops repeated failure callbacks from calling onFinished more than
         // once.
         if (!this.loaded) {
            this.callback.onFinished();
         }

         this.loaded = true;
      }

   }
}
