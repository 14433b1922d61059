package app.nativeads;

import f4.cu;

import app.ads.init.CancellableTimeout;

/**
 * AdMob failure listener for the big slot; it reports failure at most once and only before the
 * timeout.
 */
public final class AdmobBigFailedListener extends w2.c_2 {
   public boolean loaded;
   public final CancellableTimeout loader;
   public final NativeAdBigSlot.BigSlotCallback callback;

   public AdmobBigFailedListener(CancellableTimeout loader, NativeAdBigSlot.BigSlotCallback callback) {
      this.loader = loader;
      this.callback = callback;
   }

   @Override
   public final void b(w2.j_2 error) {
      if (this.loader.isActive()) {
         String TAG = cu.g(NativeAdBigSlot.class.getSimpleName());
         a1.a_2.b(android.support.v4.media.c_2.c("Load admob -> gagal -> "), error.b, TAG);
         // The loaded flag prevents repeated errors from calling onFailed more than once.
         if (!this.loaded) {
            this.callback.onFailed();
         }

         this.loaded = true;
      }

   }
}
