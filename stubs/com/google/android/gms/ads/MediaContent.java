// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK); the stand-in's text form names
// the network and the unit id.
package com.google.android.gms.ads;

public interface MediaContent {
}
