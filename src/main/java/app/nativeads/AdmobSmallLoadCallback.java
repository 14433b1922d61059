/*
 * Starts an AdMob native request for the small slot after AdInitializer reports back. If the
 * result is success, it builds an AdLoader with AdmobSmallAdLoadedListener for rendering and
 * AdmobSmallFailedListener for errors, and both share the slot's timeout. If the result is not
 * success, it calls onFinished, but only when timeout.cancel() returns true. The unit id is
 * AdConfig.nativeId, or a fixed id when SettingsLoader.isDebug is set.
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

public final class AdmobSmallLoadCallback implements AdInitializer.InitCallback {
   public final NativeAdSmallSlot slot;
   public final AdConfig request;
   public final CancellableTimeout timeout;
   public final NativeAdSmallSlot.SmallSlotCallback callback;

   public AdmobSmallLoadCallback(NativeAdSmallSlot slot, AdConfig request, CancellableTimeout timeout, NativeAdSmallSlot.SmallSlotCallback callback) {
      this.slot = slot;
      this.request = request;
      this.timeout = timeout;
      this.callback = callback;
   }

   @Override
   public final void onResult(boolean success) {
      if (success) {
         String tag = TagUtils.logTag(NativeAdSmallSlot.class.getSimpleName());
         Log.d(tag, "Load admob -> " + request.nativeId);
         // Test mode uses the public AdMob test unit for native ads
         String adId = SettingsLoader.isDebug ? "ca-app-pub-3940256099942544/2247696110" : request.nativeId;
         AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(slot.activity, adId);
         // Carries the slot so a loaded ad can be inflated with slot.layoutRes and placed in
         // slot.container.
         AdmobSmallAdLoadedListener listener = new AdmobSmallAdLoadedListener(slot, timeout);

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

         // A default request with no targeting.
         AdRequest adRequest = new AdRequest.Builder().build();
         // Shares the timeout and callback with the init-failure branch below, so every failure
         // route ends in SmallSlotCallback.onFinished.
         AdmobSmallFailedListener adListener = new AdmobSmallFailedListener(timeout, callback);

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
            // The fallback has no listeners, so nothing reports back to the slot from a load
            // started through it.
            adLoader = new AdLoader.Builder(slot.activity, adId).build();
         }

         // The request runs asynchronously; whichever listener, or else the timeout, acts first
         // decides what the slot sees.
         adLoader.loadAd(adRequest);
      } else if (timeout.cancel()) {
         callback.onFinished();
      }

   }
}
