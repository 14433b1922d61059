/*
 * Lazily builds one PackageHelper shared across the process, locking on the singleton so that
 * concurrent first calls create only one.
 */
package app.dorderex;

import android.content.Context;

public final class PackageHelperProvider {

    public static PackageHelperProvider instance = new PackageHelperProvider();

    public PackageHelper helper = null;

    /**
     * Keeps the first caller's application context, or the given context if it has none; the
     * contexts of later calls are ignored.
     */
    public static PackageHelper getHelper(Context context) {
        synchronized (instance) {
            if (instance.helper == null) {
                Context appContext = context;

                if (context.getApplicationContext() != null)
                    appContext = context.getApplicationContext();

                instance.helper = new PackageHelper(appContext);
            }

            return instance.helper;
        }
    }

}
