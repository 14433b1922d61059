package app.ads5;

/**
 * Stand-in for a Google Mobile Ads internal parcel type named in AdEventListener (the paid-event value of an ad); only the
 * type is used.
 */
public class AdValueData {
}
