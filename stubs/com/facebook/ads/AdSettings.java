// Stand-in for com.facebook.ads.AdSettings (Audience Network SDK): keeps the debug switches.
package com.facebook.ads;

import android.content.Context;

public class AdSettings {
    static boolean testMode;
    static boolean debuggerOn;

    public static void turnOnSDKDebugger(Context context) {
        debuggerOn = true;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
