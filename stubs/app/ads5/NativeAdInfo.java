package app.ads5;

/**
 * Stand-in for a Google Mobile Ads internal parcel type named in AdEventListener (the native ad an ad-metadata event refers to); only the
 * type is used.
 */
public class NativeAdInfo {
}
