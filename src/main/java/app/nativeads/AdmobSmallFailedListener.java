package app.nativeads;

import f4.cu;

import app.ads.init.CancellableTimeout;

/**
 * AdMob failure listener for the small slot; it reports failure at most once and only before the
 * timeout.
 */
public final class AdmobSmallFailedListener extends w2.c_2 {
   public boolean loaded;
   public final CancellableTimeout loader;
   public final NativeAdSmallSlot.SmallSlotCallback callback;

   public AdmobSmallFailedListener(CancellableTimeout loader, NativeAdSmallSlot.SmallSlotCallback callback) {
      this.loader = loader;
      this.callback = callback;
   }

   @Override
   public final void b(w2.j_2 error) {
      if (this.loader.isActive()) {
         String TAG = cu.g(NativeAdSmallSlot.class.getSimpleName());
         a1.a_2.b(android.support.v4.media.c_2.c("Load admob -> gagals : "), error.b, TAG);
         // The loaded flag stops repeated failure callbacks from calling onFinished more than
         // once.
         if (!this.loaded) {
            this.callback.onFinished();
         }

         this.loaded = true;
      }

   }
}
