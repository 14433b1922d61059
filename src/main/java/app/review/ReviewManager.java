package app.review;

import a6.p;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AlertController;

import app.config.AppConfig;
import app.nativeads.ReviewRequestListener;

import com.alnorio.andisearchaiappworkflow.R;

import f4.cu;

import g3.o0_2;

import p4.v_2;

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
    
    public z5.f_2 reviewInfoManager;
    public z5.b_2 playReviewManager;

    public ReviewManager(Activity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences("reviewPreference", Context.MODE_PRIVATE);

        editor = preferences.edit();
        int total = preferences.getInt("total", -1);
        editor.putInt("total", total + 1);
        editor.apply();

        if (AppLiveState.isAppLive) {
            Context applicationContext = activity.getApplicationContext();
            reviewInfoManager = new z5.f_2(new z5.i_2(applicationContext != null ? applicationContext : activity));

            // Request the in-app review flow
            z5.i_2 service = reviewInfoManager.a;
            a6.g_2 logger = z5.i_2.c;
            logger.a("requestInAppReview (%s)", service.b);
            v_2 task;
            if (service.a == null) {
                Object[] args = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore",
                            a6.g_2.b(logger.a, "Play Store app is either not installed or not the official version", args));
                }
                task = p4.j_2.a(new z5.a_2());
            } else {
                p4.h_2 source = new p4.h_2<>();
                p connection = service.a;
                z5.g_2 request = new z5.g_2(service, source, source);
                synchronized (connection.f) {
                    connection.e.add(source);
                    source.a.l(new o0_2(connection, source));
                }
                synchronized (connection.f) {
                    if (connection.k.getAndIncrement() > 0) {
                        a6.g_2 connectionLogger = connection.b;
                        Object[] args = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d("PlayCore", a6.g_2.b(connectionLogger.a, "Already connected to the service.", args));
                        }
                    }
                }
                a6.j_2 post = new a6.j_2(connection, source, request);
                connection.a().post(post);
                task = source.a;
            }
            task.l(new ReviewRequestListener(this));
        }
    }

    public final void launchReview(ReviewCallback callback) {
        /// VAR
        int minimal = ((AppConfig) cu.e(activity).f).d;
        if (minimal == -1) minimal = 999999;

        ///STORING TOTAL
        int totalAction = preferences.getInt("totalAction", 0);
        editor.putInt("totalAction", ++totalAction);
        editor.apply();

        if (preferences.getInt("totalAction", 0) == minimal) {
            // LISTENER ////////////////////////////////////////////////////////////////////////////
            androidx.fragment.app.h_2 listener = new androidx.fragment.app.h_2(this, callback);

            // PREPARE DIALOG //////////////////////////////////////////////////////////////////////
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
            builder.a.e = activity.getString(R.string.title_dialog_rate);
            builder.a.g = activity.getString(R.string.desc_dialog_rate);
            String positiveText = activity.getString(R.string.ok_dialog_rate);
            PositiveClickListener positiveListener = new PositiveClickListener(listener);
            AlertController.b_2 params = builder.a;
            params.h = positiveText;
            params.i = positiveListener;
            String negativeText = activity.getString(R.string.no_dialog_rate);
            NegativeClickListener negativeListener = new NegativeClickListener(listener);
            params.j = negativeText;
            params.k = negativeListener;
            params.l = false;
            params.c = android.R.drawable.ic_dialog_info;
            builder.a().show();
        } else {
            callback.onFinished();
        }
    }

}
