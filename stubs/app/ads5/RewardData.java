package app.ads5;

/**
 * Stand-in for a Google Mobile Ads internal parcel type named in AdEventListener (the reward a rewarded ad grants); only the
 * type is used.
 */
public class RewardData {
}
