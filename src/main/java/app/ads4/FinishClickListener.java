package app.ads4;

import android.view.View;

/**
 * Closes the exit activity when the dialog's confirm button is pressed.
 */
public final class FinishClickListener implements View.OnClickListener {

    public final ExitDialogActivity activity;

    public FinishClickListener(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog goes first, or its window outlives the finished activity.
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
