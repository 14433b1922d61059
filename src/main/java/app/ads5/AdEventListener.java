/*
 * Declares the callbacks a listener receives over an ad's life: loading, showing, clicks,
 * impressions, rewards, paid values, video playback, errors and status changes. Extending
 * IInterface lets it serve as a binder interface. Errors arrive as a parcel, a string, an integer
 * code, or a code with a message.
 */
package app.ads5;

import android.os.IInterface;

import app.internal.AdErrorParcel;

public interface AdEventListener extends IInterface {

    public void onAdShown(AdErrorParcel error);

    public void onAdDismissed();

    public void onAdClicked();

    public void onAdFailedToLoad(String error);

    public void onAdImpression();

    public void onRewardEarned(RewardData reward);

    public void onPaidEvent(AdValueData adValue);

    public void onAdOpened();

    public void onAdLoaded();

    public void onAdClosed();

    void onUserEarnedReward(AdErrorParcel rewardItem);

    void onErrorCode(int errorCode);

    void onVideoStart();

    void onAdMetadata(NativeAdInfo info, String value);

    public void onAdEvent(String name, String value);

    void onVideoEnd();

    void onVideoPlay();

    void onRequestError(int code, String message);

    void onAdStarted();

    void onAdCompleted();

    void onStatusChanged(int status);




}
