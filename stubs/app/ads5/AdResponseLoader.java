package app.ads5;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads internal loader of ad responses; ResultMapper reads its context.
 */
public class AdResponseLoader {
    public final Context context;

    public AdResponseLoader(Context context) {
        this.context = context;
    }
}
