/*
 * Chooses how a landing page is opened. selectLauncher maps a launch method to a remote boolean
 * flag group. It returns a custom-tabs handler only when custom tabs are supported and that flag
 * is on, and a no-op handler otherwise. prepareLauncher then starts and configures a custom-tabs
 * handler, and marks URLs that fully match a flag-supplied pattern as plain. isInstantApp caches
 * its answer in two static fields guarded by the class lock, and errorMessage turns a numeric
 * status into a name.
 */
package app.dorderex;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.util.PlatformVersion;

import e3.LandingPageRequest;
import e3.FlagClient;

import f4.NoCustomTabsHandler;
import f4.CustomTabsLaunchHandler;
import f4.CustomTabsHandler;
import f4.AdFlag;
import f4.CustomTabsUrlFlags;
import f4.CustomTabsSupport;
import f4.CustomTabsGroupFlags;

import java.util.regex.Pattern;

public final class CustomTabsLauncher {

    /**
     * Application context that the cached instantAppResult belongs to; it is compared by
     * reference, so a different context forces a new check.
     */
    public static Context appContext;
	/**
	 * Cached instant-app answer; null means it has not been computed yet.
	 */
	public static Boolean instantAppResult = null;

    /**
     * Only a CustomTabsHandler is started and configured; a NoCustomTabsHandler is returned as
     * selected. request is read only on the custom-tabs path.
     */
    public static CustomTabsLaunchHandler prepareLauncher(Context context, int launchMethod, int flags, LandingPageRequest request) {
        CustomTabsLaunchHandler launcher = selectLauncher(context, launchMethod);
        boolean disableSpecialHandling = false;

        if (launcher instanceof CustomTabsHandler) {
            launcher.start();
            launcher.setFlags(flags);

            if (!TextUtils.isEmpty(request.url)) {
                // Pattern.matches needs the whole URL to match, not a substring. An empty or null
                // URL skips the check, so special handling stays on.
                disableSpecialHandling = Pattern.matches((String) FlagClient.INSTANCE.flags.get(CustomTabsUrlFlags.PLAIN_URL_PATTERN), request.url);
            }

            if (disableSpecialHandling) {
                launcher.setPlainUrl(request.url);
            }
        }

        return launcher;
    }

    /**
     * Synchronized so the two cache fields always change together. Later calls with a context from
     * the same application reuse the stored answer.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context appContext = context.getApplicationContext();
        if (CustomTabsLauncher.appContext == null || instantAppResult == null || CustomTabsLauncher.appContext != appContext) {
            instantAppResult = null;

            // From Android O the package manager answers directly. Earlier versions probe for the
            // instant-apps runtime class through the caller's class loader, and if the class is
            // absent the answer is false.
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

    /**
     * Example: launchMethod 6 gives 4, so flag key 4 and GROUP_4; launchMethod 22 gives 20, so key
     * 7; launchMethod 2 gives 0, so no key and the no-op handler. The no-op handler is also
     * returned when custom tabs are unavailable or the group flag is false.
     */
    public static CustomTabsLaunchHandler selectLauncher(Context context, int launchMethod) {
        if (CustomTabsSupport.isAvailable()) {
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

            AdFlag flagNode = null;
            switch (flagKey) {
                case 2:
                    flagNode = CustomTabsGroupFlags.GROUP_2;
                    break;

                case 4:
                    flagNode = CustomTabsGroupFlags.GROUP_4;
                    break;

                case 5:
                    flagNode = CustomTabsGroupFlags.GROUP_5;
                    break;

                case 7:
                    flagNode = CustomTabsGroupFlags.GROUP_7;
                    break;
            }

            if (flagNode != null && (Boolean) flagNode.value()) {
                return new CustomTabsHandler(context, launchMethod);
            }
        }

        return new NoCustomTabsHandler();
    }

    /**
     * Codes 2 to 8 have names; every other code, including 0 and 1, falls through to
     * WRONG_EXP_SETUP.
     */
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
