package app.ads.init;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Init listener that ignores the result and leaves all init state untouched.
 */
public final class FanInitNoOpListener implements AudienceNetworkAds.InitListener {
    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {}
}
