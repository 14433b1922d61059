package f4;

import android.content.Context;

/**
 * Stand-in for a Google Mobile Ads internal (obfuscated f4.rl1): the launch handler that opens a
 * URL in Custom Tabs, for one context and launch method.
 */
public class rl1 extends ql1 {
    public final Context context;
    public final int launchMethod;

    public rl1(Context context, int launchMethod) {
        this.context = context;
        this.launchMethod = launchMethod;
    }
}
