// Stand-in helper for the Google Mobile Ads SDK (AdMob) stand-ins in this package; not an SDK class.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class StandIn {
    private StandIn() {}

    /** Delivers a result on the main looper, as the SDK's callbacks arrive. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Null when the SDK would accept the unit id, else the load error. */
    static LoadAdError check(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Ad unit id is empty");
        }
        if (!adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: '" + adUnitId + "'");
        }
        return null;
    }

    /** The plain placeholder a loaded ad view shows: network and unit id. */
    static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(0xFFE8F0FE);
        label.setTextColor(0xFF1A1A1A);
        label.setText(text);
        return label;
    }
}
