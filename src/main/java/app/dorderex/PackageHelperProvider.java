package app.dorderex;

import android.content.Context;

public final class PackageHelperProvider {

    // OBJECT
    public static PackageHelperProvider instance = new PackageHelperProvider();

    // VARIABLE
    public PackageHelper helper = null;

    public static PackageHelper getHelper(Context context) {
        synchronized (instance) {
            if (instance.helper == null) {
                Context rightContext = context;

                if (context.getApplicationContext() != null)
                    rightContext = context.getApplicationContext();

                instance.helper = new PackageHelper(rightContext);
            }

            return instance.helper;
        }
    }

}
