/*
 * Holds the ad objects loaded for one activity and shows the first ready one in the configured
 * open-ad network order. Loaders in this package fill the public fields (admobInterstitial,
 * admobOpenAd, fanInterstitial, adType), and showAd walks the same order by advancing showIndex,
 * recursing past entries whose ad is not ready. The caller learns the outcome only through
 * ShowCallback.onDismissed, raised on dismissal, on a failed show, or when the order is used up.
 */
package app.ads3;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads5.TagUtils;

import app.ads.init.BaseAdLoader;

import config.AppConfig;

public class AdManager extends BaseAdLoader {

    /**
     * Cursors into the network order: loadIndex is advanced by loading and showIndex by showAd,
     * one step per entry tried.
     */
    public int loadIndex = 0;
    public int showIndex = 0;

    public InterstitialAd admobInterstitial;
    public AppOpenAd admobOpenAd;
    /**
     * Set together with admobInterstitial by the interstitial load listener; TimingOpenAdLoader
     * skips a new load when both are present.
     */
    public boolean admobInterstitialLoaded = false;
    /**
     * Chooses which AdMob object showAd looks at, "open_ad" or "interstitial"; showAd treats null
     * as no AdMob ad and skips the entry.
     */
    public String adType = null;
    public com.facebook.ads.InterstitialAd fanInterstitial;
    /**
     * Set just before the FAN ad is shown so the FAN listener's dismissal event can reach the
     * caller's ShowCallback.
     */
    public ShowCallbackAdapter showHandler;

    public interface ShowCallback {
        void onDismissed();
    }

    public interface LoadCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * kita tidak dapat memprediksi apakah iklan berhasil ditampilkan atau tidak, yang bisa
     * kita ketahui adalah, kapan iklan ditutup oleh user, fungsi showing ini akan panggil kembali
     * callback.onDismissed();
     * @param callback untuk mengetahui kapan iklan ditutup oleh user
     */
    public final void showAd(ShowCallback callback){
        AppConfig appConfig = TagUtils.loadAdsModel(activity).appConfig;
        String[] items = getNetworkOrder(appConfig.openAd);
        // Past the end the sentinel "no_iklan" matches neither prefix, so the unknown-entry branch
        // below ends the recursion. Example: order {"admob","fan"} with nothing ready skips admob
        // (showIndex 1), skips fan (2), and the third call gets "no_iklan" and calls onDismissed.
        String currentShow = items.length > showIndex ? items[showIndex++] : "no_iklan";

        Log.d(TagUtils.logTag(this), "Tampilkan iklan : " + currentShow);
        if (currentShow.startsWith("admob")) {
            if (adType == null) { // khusus admob saja jika adType null berarti iklan belum dimuat
                showAd(callback); // skip dan lanjut ke item berikutnya
                return;
            }
            if (adType.equals("open_ad") && admobOpenAd != null) {
                // Dismissal and failure to show both clear the ad so it is not shown again, and
                // both report onDismissed because the caller waits only for that signal.
                admobOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        admobOpenAd = null;
                        callback.onDismissed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        admobOpenAd = null;
                        callback.onDismissed();
                    }
                });

                admobOpenAd.show(activity);
                return;
            }
            if (adType.equals("interstitial") && admobInterstitial != null) {
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        admobInterstitial = null;
                        callback.onDismissed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        admobInterstitial = null;
                        callback.onDismissed();
                    }
                });

                admobInterstitial.show(activity);
                return;
            }
        }

        // FAN is shown only when its ad reports loaded; otherwise the entry falls through to the
        // recursive call at the end.
        if (currentShow.startsWith("fan") && fanInterstitial != null && fanInterstitial.isAdLoaded()) {
            showHandler = new ShowCallbackAdapter(callback);
            fanInterstitial.show();
            return;
        }

        // Covers the sentinel and any entry with another prefix, so the caller's flow still
        // continues.
        if(!currentShow.startsWith("admob") && !currentShow.startsWith("fan")){
            Log.e(TagUtils.logTag(this), "Error, show not known : " + currentShow);
            callback.onDismissed();
            return;
        }

        // Reached for an AdMob entry whose stored ad does not match adType, or a FAN entry that is
        // not ready; moves on to the next entry.
        showAd(callback);
    }

    public AdManager(Activity activity)
    {
        super(activity);
    }
}
