/*
 * Dialog button handler that reports an accepted answer, true, to the review dialog listener and
 * then dismisses the dialog.
 */
package app.review;

import android.content.DialogInterface;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

	public final ReviewDialogListener callback;

	public PositiveClickListener(ReviewDialogListener callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		callback.onAnswer(true);
		dialog.dismiss();
	}
}
