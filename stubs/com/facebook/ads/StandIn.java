// Stand-in helper for the Audience Network SDK stand-ins in this package; not an SDK class.
package com.facebook.ads;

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

    /** Null when the SDK would accept the placement id, else the load error. */
    static AdError check(String placementId) {
        if (placementId == null || placementId.trim().isEmpty()) {
            return new AdError(AdError.INTERNAL_ERROR_CODE, "Placement ID is empty");
        }
        return null;
    }

    /** The plain placeholder a loaded ad view shows: network and placement id. */
    static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(0xFFE7F3FF);
        label.setTextColor(0xFF1A1A1A);
        label.setText(text);
        return label;
    }
}
