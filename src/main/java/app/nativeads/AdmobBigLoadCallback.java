/*
 * Starts an AdMob native request for the big slot once AdInitializer hands back its result. If the
 * result is success, it builds an AdLoader from two listeners that share the slot's
 * CancellableTimeout: one draws the ad and the other reports failure. If the result is not
 * success, it reports onFailed directly, but only when it can still cancel the timeout. The unit
 * id comes from AdConfig.nativeId and is replaced by a fixed id when SettingsLoader.isDebug is
 * set.
 */
package app.nativeads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads5.TagUtils;
import config.AdConfig;

import app.ads.init.AdInitializer;
import app.ads.init.SettingsLoader;
import app.ads.init.CancellableTimeout;

public final class AdmobBigLoadCallback implements AdInitializer.InitCallback {
   public final NativeAdBigSlot slot;
   public final AdConfig request;
   public final CancellableTimeout timeout;
   public final NativeAdBigSlot.BigSlotCallback callback;

   public AdmobBigLoadCallback(NativeAdBigSlot slot, AdConfig request, CancellableTimeout timeout, NativeAdBigSlot.BigSlotCallback callback) {
      this.slot = slot;
      this.request = request;
      this.timeout = timeout;
      this.callback = callback;
   }

   @Override
   public final void onResult(boolean success) {
      if (success) {
         String tag = TagUtils.logTag(NativeAdBigSlot.class.getSimpleName());
         Log.d(tag, "Load admob -> " + request.nativeId);
         // Test mode uses the public AdMob test unit for native ads
         String adId = SettingsLoader.isDebug ? "ca-app-pub-3940256099942544/2247696110" : request.nativeId;
         AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(slot.activity, adId);
         // Receives the slot and the timeout, so a successful load can draw into slot.container
         // and win the same timeout gate.
         AdmobBigAdLoadedListener listener = new AdmobBigAdLoadedListener(slot, timeout);

         boolean flag;
         try {
            flag = false;
            if (flag) {
               throw new RemoteException();
            }

            adLoaderBuilder.forNativeAd(listener);
         } catch (RemoteException e) {
            Log.w(tag, "Failed to add google native ad listener", e);
         }

         // The request is built with no extra targeting or extras.
         AdRequest adRequest = new AdRequest.Builder().build();
         // Gets the same timeout and callback as the init-failure branch, so every failure route
         // ends in BigSlotCallback.onFailed.
         AdmobBigFailedListener adListener = new AdmobBigFailedListener(timeout, callback);

         try {
            flag = false;
            if (flag) {
               throw new RemoteException();
            }

            adLoaderBuilder.withAdListener(adListener);
         } catch (RemoteException e) {
            Log.w(tag, "Failed to set AdListener.", e);
         }

         AdLoader adLoader;
         try {
            flag = false;
            if (flag) {
               throw new RemoteException();
            }

            adLoader = adLoaderBuilder.build();
         } catch (RemoteException e) {
            Log.e(tag, "Failed to build AdLoader.", e);
            // This fallback loader is built without the listeners above, so a load made through it
            // reports nothing back to the slot.
            adLoader = new AdLoader.Builder(slot.activity, adId).build();
         }

         // Returns at once; the outcome arrives later through the listeners, and if neither gets
         // there first the timeout's own listener fires.
         adLoader.loadAd(adRequest);
      } else if (timeout.cancel()) {
         callback.onFailed();
      }

   }
}
