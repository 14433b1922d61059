package app.common;

/**
 * Stand-in for the Google Mobile Ads internal clock that SupplierFactory passes on: a
 * play-services Clock (com.google.android.gms.common.util.Clock).
 */
public interface ClockSource extends com.google.android.gms.common.util.Clock {
}
