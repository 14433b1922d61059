/*
 * Dialog button listener that only finishes the splash activity, so the button closes the splash
 * without moving on to another screen.
 */
package app.ads4;

import android.content.DialogInterface;

public final class SplashFinishListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashFinishListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
