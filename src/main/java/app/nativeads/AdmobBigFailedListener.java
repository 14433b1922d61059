package app.nativeads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads5.TagUtils;
import logging.Logger;

import app.ads.init.CancellableTimeout;

/**
 * AdMob failure listener for the big slot; it reports failure at most once and only before the
 * timeout.
 */
public final class AdmobBigFailedListener extends AdListener {
   public boolean loaded;
   public final CancellableTimeout loader;
   public final NativeAdBigSlot.BigSlotCallback callback;

   public AdmobBigFailedListener(CancellableTimeout loader, NativeAdBigSlot.BigSlotCallback callback) {
      this.loader = loader;
      this.callback = callback;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      if (this.loader.isActive()) {
         String TAG = TagUtils.logTag(NativeAdBigSlot.class.getSimpleName());
         Logger.appendAndLog(new StringBuilder("Load admob -> gagal -> "), error.getMessage(), TAG);
         // The loaded flag prevents repeated errors from calling onFailed more than once.
         if (!this.loaded) {
            this.callback.onFailed();
         }

         this.loaded = true;
      }

   }
}
