package app.review;

import android.content.DialogInterface;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

	public final ReviewManager.OnReviewListener callback;

	public PositiveClickListener(androidx.fragment.app.h_2 callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((androidx.fragment.app.h_2) callback).a(true);
		dialog.dismiss();
	}
}
