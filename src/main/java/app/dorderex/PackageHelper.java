/*
 * Wraps the package manager of one stored context for application and package lookups. It also
 * tells whether the process calling in through a binder is an instant app, reusing the cached
 * check in CustomTabsLauncher when the caller is this process.
 */
package app.dorderex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public final class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Wrapper around PackageManager.getApplicationInfo.
     */
    public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Wrapper around PackageManager.getPackageInfo.
     */
    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Outside a binder call, getCallingUid returns this process's own uid, so that case also takes
     * the cached path. Other callers are resolved by uid to a package name. Before Android O, or
     * when no name is found, the answer is false.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return CustomTabsLauncher.isInstantApp(context);
        }

        if (PlatformVersion.isAtLeastO()) {
            String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (packageName != null) {
                return context.getPackageManager().isInstantApp(packageName);
            }
        }

        return false;
    }
}
