package app.review;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

	public final ReviewManager.OnReviewListener callback;

	public NegativeClickListener(androidx.fragment.app.h_2 callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((androidx.fragment.app.h_2) callback).a(false);
		dialog.dismiss();
	}
}
