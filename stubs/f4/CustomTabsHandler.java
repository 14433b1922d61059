package f4;

import android.content.Context;

/**
 * Stand-in for a Google Mobile Ads internal class: the launch handler that opens a URL in Custom
 * Tabs, for one context and launch method.
 */
public class CustomTabsHandler extends CustomTabsLaunchHandler {
    public final Context context;
    public final int launchMethod;

    public CustomTabsHandler(Context context, int launchMethod) {
        this.context = context;
        this.launchMethod = launchMethod;
    }
}
