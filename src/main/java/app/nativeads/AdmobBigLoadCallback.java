package app.nativeads;

import android.os.RemoteException;

import e3.e3_2;
import e3.f3_2;
import e3.g0_2;
import e3.w3_2;

import f4.b40;
import f4.cu;
import f4.px;
import f4.tu;

import app.ads.config.AdConfig;

import app.ads.init.AdInitializer;
import app.ads.init.AdSettings2;
import app.ads.init.CancellableTimeout;

/**
 * Continues a big-slot AdMob load after SDK init; it mirrors the small version but reports through
 * onFailed.
 */
public final class AdmobBigLoadCallback implements AdInitializer.InitCallback {
   public final NativeAdBigSlot slot;
   public final AdConfig request;
   public final CancellableTimeout loader;
   public final NativeAdBigSlot.BigSlotCallback callback;

   public AdmobBigLoadCallback(NativeAdBigSlot slot, AdConfig request, CancellableTimeout loader, NativeAdBigSlot.BigSlotCallback callback) {
      this.slot = slot;
      this.request = request;
      this.loader = loader;
      this.callback = callback;
   }

   @Override
   public final void onResult(boolean success) {
      NativeAdBigSlot slot = this.slot;
      AdConfig request = this.request;
      CancellableTimeout loader = this.loader;
      NativeAdBigSlot.BigSlotCallback callback = this.callback;
      // On init failure, onFailed fires only while the timeout is still active.
      if (success) {
         String TAG = cu.g(NativeAdBigSlot.class.getSimpleName());
         a1.a_2.b(android.support.v4.media.c_2.c("Load admob -> "), request.adUnitId, TAG);
         // Test mode uses the public AdMob test unit for native ads
         String adId = AdSettings2.testMode ? "ca-app-pub-3940256099942544/2247696110" : request.adUnitId;
         x3.l_2.e(slot.activity, "context cannot be null");
         e3.n clientFactory = e3.p.f.b;
         tu object = new tu();
         // Both listeners are attached to this loader before any request is sent.
         g0_2 adloader = (g0_2)(new e3.j_2(clientFactory, slot.activity, adId, object)).d(slot.activity, false);
         px listener = new px(new AdmobBigAdLoadedListener(slot, loader));

         boolean flag;
         try {
            flag = false;
            if (flag) {
               throw new RemoteException();
            }

            adloader.c3(listener);
         } catch (RemoteException e) {
            b40.h("Failed to add google native ad listener", e);
         }

         w2.e_2.a_2 abuilder = new w2.e_2.a_2();
         w2.e_2 adRequest = new w2.e_2(abuilder);
         AdmobBigFailedListener adListener = new AdmobBigFailedListener(loader, callback);

         try {
            flag = false;
            if (flag) {
               throw new RemoteException();
            }

            adloader.W1(new w3_2(adListener));
         } catch (RemoteException e) {
            b40.h("Failed to set AdListener.", e);
         }

         // If the loader cannot be built, an empty binder stands in so the request call below
         // still has a target.
         w2.d_2 adLoader;
         try {
            flag = false;
            if (flag) {
               throw new RemoteException();
            }

            adLoader = new w2.d_2(slot.activity, adloader.b());
         } catch (RemoteException e) {
            b40.e("Failed to build AdLoader.", e);
            f3_2 abinder = new f3_2();
            adLoader = new w2.d_2(slot.activity, new e3_2(abinder));
         }

         // The outcome is reported only through the listeners or through the timeout.
         adLoader.a(adRequest);
      } else if (loader.isActive()) {
         callback.onFailed();
      }

   }
}
