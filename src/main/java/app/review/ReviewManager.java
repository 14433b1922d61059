/*
 * Counts launches and actions in a private preference file and decides when to ask for a store
 * rating. The constructor bumps a launch counter and, only if the app was found live, requests an
 * in-app review flow. launchReview bumps an action counter and shows a non-cancelable rating
 * dialog exactly when the counter reaches the configured count; otherwise it reports completion at
 * once.
 */
package app.review;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.ads5.TagUtils;
import app.nativeads.ReviewRequestListener;

import com.alnorio.andisearchaiappworkflow.R;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class ReviewManager {

    public interface ReviewCallback {
        void onFinished();
    }
    
	public interface OnReviewListener {}

    public final Activity activity;
    //Data Storage
    public SharedPreferences preferences;

    //For storing data
    public SharedPreferences.Editor editor;
    
    /**
     * Created only when AppLiveState.isAppLive is true at construction time; otherwise it stays
     * null.
     */
    public com.google.android.play.core.review.ReviewManager playReviewManager;
    public ReviewInfo reviewInfo;

    public ReviewManager(Activity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences("reviewPreference", Context.MODE_PRIVATE);

        editor = preferences.edit();
        // The default of -1 makes the first stored total 0.
        int total = preferences.getInt("total", -1);
        editor.putInt("total", total + 1);
        editor.apply();

        if (AppLiveState.isAppLive) {
            Context applicationContext = activity.getApplicationContext();
            playReviewManager = ReviewManagerFactory.create(applicationContext != null ? applicationContext : activity);

            // Request the in-app review flow
            playReviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(this));
        }
    }

    /**
     * Example: with rateDialogCount 3, calls one and two finish at once, call three shows the
     * dialog, and later calls never show it, because the counter only grows past 3. A count of -1
     * becomes 999999, which in practice turns the dialog off. When the dialog is shown, the
     * callback goes to ReviewDialogListener and is not called here.
     */
    public final void launchReview(ReviewCallback callback) {
        /// VAR
        int minimal = TagUtils.loadAdsModel(activity).appConfig.rateDialogCount;
        if (minimal == -1) minimal = 999999;

        ///STORING TOTAL
        int totalAction = preferences.getInt("totalAction", 0);
        editor.putInt("totalAction", ++totalAction);
        editor.apply();

        // apply updates the in-memory preferences immediately, so this read already sees the
        // incremented value.
        if (preferences.getInt("totalAction", 0) == minimal) {
            // LISTENER ////////////////////////////////////////////////////////////////////////////
            ReviewDialogListener listener = new ReviewDialogListener(this, callback);

            // PREPARE DIALOG //////////////////////////////////////////////////////////////////////
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.title_dialog_rate));
            builder.setMessage(activity.getString(R.string.desc_dialog_rate));
            String positiveText = activity.getString(R.string.ok_dialog_rate);
            PositiveClickListener positiveListener = new PositiveClickListener(listener);
            builder.setPositiveButton(positiveText, positiveListener);
            String negativeText = activity.getString(R.string.no_dialog_rate);
            NegativeClickListener negativeListener = new NegativeClickListener(listener);
            builder.setNegativeButton(negativeText, negativeListener);
            // Not cancelable, so the dialog closes only through one of its two buttons, and each
            // button reports an answer.
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.show();
        } else {
            callback.onFinished();
        }
    }

}
