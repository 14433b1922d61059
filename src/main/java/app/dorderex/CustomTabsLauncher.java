package app.dorderex;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.util.PlatformVersion;

import e3.a4_2;
import e3.r_2;

import f4.em1;
import f4.ql1;
import f4.rl1;
import f4.sl;
import f4.tk;
import f4.xl1;
import f4.zl;

import java.util.regex.Pattern;

public final class CustomTabsLauncher {

    public static Context appContext;
	public static Boolean instantAppResult = null;

    public static ql1 prepareLauncher(Context context, int launchMethod, int flags, a4_2 request) {
        ql1 launcher = selectLauncher(context, launchMethod);
        boolean disableSpecialHandling = false;

        if (launcher instanceof rl1) {
            launcher.e();
            launcher.a(flags);

            if (!TextUtils.isEmpty(request.u)) {
                disableSpecialHandling = Pattern.matches((String) r_2.d.c.a(tk.s7), request.u);
            }

            if (disableSpecialHandling) {
                launcher.E(request.u);
            }
        }

        return launcher;
    }

    public static synchronized boolean isInstantApp2(Context context) {
        Context appContext = context.getApplicationContext();
        if (CustomTabsLauncher.appContext == null || instantAppResult == null || CustomTabsLauncher.appContext != appContext) {
            instantAppResult = null;

            if (PlatformVersion.isAtLeastO()) {
                instantAppResult = appContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppResult = true;
                } catch (ClassNotFoundException ignored) {
                    instantAppResult = false;
                }
            }

            CustomTabsLauncher.appContext = appContext;
        }

        return instantAppResult;
    }

    public static ql1 selectLauncher(Context context, int launchMethod) {
        if (xl1.a()) {
            int flagKey = -1;
            // The flag groups are keyed by the launch method minus two.
            switch (launchMethod - 2) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    flagKey = 2;
                    break;

                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    flagKey = 4;
                    break;

                case 5:
                    flagKey = 5;
                    break;

                case 20:
                case 21:
                    flagKey = 7;
                    break;
            }

            sl flagNode = null;
            switch (flagKey) {
                case 2:
                    flagNode = zl.c;
                    break;

                case 4:
                    flagNode = zl.d;
                    break;

                case 5:
                    flagNode = zl.b;
                    break;

                case 7:
                    flagNode = zl.e;
                    break;
            }

            if (flagNode != null && (Boolean) flagNode.d()) {
                return new rl1(context, launchMethod);
            }
        }

        return new em1();
    }

    public static String errorMessage(int code) {
        switch (code) {
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                return "WRONG_EXP_SETUP";
        }
    }
}
