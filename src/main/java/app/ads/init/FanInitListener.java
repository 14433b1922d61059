package app.ads.init;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

import app.ads5.TagUtils;

/**
 * Runs when Audience Network init finishes. The result is never inspected, so "fan" is marked
 * succeeded either way.
 */
public final class FanInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.d(TagUtils.logTag(AdInitializer.class.getSimpleName()), "RealInit Fan : sukses");
        AdInitializer.setInitDone("fan");
        AdInitializer.setInitSucceeded("fan", true);
        AdInitializer.setInitInProgress("fan", false);
    }
}
