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
 * Continues a small-slot AdMob load once the SDK init step reports back, building the loader and
 * wiring both the success and failure listeners.
 */
public final class AdmobSmallLoadCallback implements AdInitializer.InitCallback {
   public final NativeAdSmallSlot slot;
   public final AdConfig request;
   public final CancellableTimeout loader;
   public final NativeAdSmallSlot.SmallSlotCallback callback;

   public AdmobSmallLoadCallback(NativeAdSmallSlot slot, AdConfig request, CancellableTimeout loader, NativeAdSmallSlot.SmallSlotCallback callback) {
      this.slot = slot;
      this.request = request;
      this.loader = loader;
      this.callback = callback;
   }

   @Override
   public final void onResult(boolean success) {
      NativeAdSmallSlot slot = this.slot;
      AdConfig request = this.request;
      CancellableTimeout loader = this.loader;
      NativeAdSmallSlot.SmallSlotCallback callback = this.callback;
      // On init failure, onFinished is only called while the timeout is still active, so a load
      // that already timed out is not reported again.
      if (success) {
         String TAG = cu.g(NativeAdSmallSlot.class.getSimpleName());
         a1.a_2.b(android.support.v4.media.c_2.c("Load admob -> "), request.adUnitId, TAG);
         // Test mode uses the public AdMob test unit for native ads
         String adId = AdSettings2.testMode ? "ca-app-pub-3940256099942544/2247696110" : request.adUnitId;
         x3.l_2.e(slot.activity, "context cannot be null");
         e3.n clientFactory = e3.p.f.b;
         tu object = new tu();
         // The loaded listener and the failure listener must both be attached before the request
         // is sent, or an early result is lost.
         g0_2 adloader = (g0_2)(new e3.j_2(clientFactory, slot.activity, adId, object)).d(slot.activity, false);
         px listener = new px(new AdmobSmallAdLoadedListener(slot, loader));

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
         AdmobSmallFailedListener adListener = new AdmobSmallFailedListener(loader, callback);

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

         // From here on, the outcome is reported only through the two listeners or through the
         // timeout.
         adLoader.a(adRequest);
      } else if (loader.isActive()) {
         callback.onFinished();
      }

   }
}
