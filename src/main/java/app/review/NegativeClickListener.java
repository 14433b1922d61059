/*
 * Dialog button handler that reports a declined answer, false, to the review dialog listener and
 * then dismisses the dialog.
 */
package app.review;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

	public final ReviewDialogListener callback;

	public NegativeClickListener(ReviewDialogListener callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		callback.onAnswer(false);
		dialog.dismiss();
	}
}
