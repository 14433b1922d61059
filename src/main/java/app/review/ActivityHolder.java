/*
 * Holds an ExitDialogActivity, exposed as a plain, mutable Activity field.
 */
package app.review;

import android.app.Activity;

import app.ads4.ExitDialogActivity;

public final class ActivityHolder {

    public Activity activity;

    public ActivityHolder(ExitDialogActivity activity) {
        this.activity = activity;
    }

}
