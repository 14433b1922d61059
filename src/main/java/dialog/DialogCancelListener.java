package dialog;

import android.view.View;

import app.ads4.ExitDialogActivity;

/**
 * The exit dialog's Cancel button: the dialog closes and the app stays.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final ExitDialogActivity activity;

    public DialogCancelListener(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // This only dismisses the dialog; the activity keeps running and nothing else is reset.
        activity.exitDialog.dismiss();
    }
}
