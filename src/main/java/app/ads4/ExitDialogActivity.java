/*
 * Handles the back-press exit flow for activities that show an ad inside their exit dialog.
 * onCreate makes sure the shared InterstitialLoader exists. After 500 ms, if exit-dialog ads are
 * enabled, it inflates the exit layout, wires its Yes and Cancel buttons, builds the dialog and
 * starts loading a big ad into its container. onBackPressed shows that prebuilt dialog when all
 * its views exist; otherwise it falls back to a plain confirm dialog whose Yes goes through
 * ShopeeDialogClickListener. A back press in the first 500 ms, or with these ads off, gets the
 * plain dialog.
 */
package app.ads4;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.alnorio.andisearchaiappworkflow.R;

import app.ads5.TagUtils;

import config.AppConfig;

import app.ads.InterstitialLoader;

import app.ads2.SwitchBigAdView;

import dialog.DialogCancelListener;

public class ExitDialogActivity extends AdBaseActivity {

    public View exitDialogView;
    public AlertDialog exitDialog;
    /**
     * Layout resource passed to the ad view in the exit dialog; -876123 selects the default layout.
     */
    public int adLayoutRes = -876123;
    public LinearLayout adContainer;
    public View dividerView;

    @Override
    public void onBackPressed() {
        final AppConfig cfg = TagUtils.loadAdsModel(this).appConfig;
        // All three fields are set only by the delayed task in onCreate, so before it runs they
        // are null and control falls to the plain dialog.
        if (cfg.exitDialogAdsEnabled && adContainer != null && exitDialog != null && dividerView != null) {
            // No view was added to the ad container, so the divider is hidden instead of sitting
            // above an empty area.
            if (adContainer.getChildCount() == 0) {
                dividerView.setVisibility(View.GONE);
            }
            exitDialog.show();
        } else {
            showExitConfirmDialog();
        }
    }

    public final void showExitConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Exit Confirmation!");
        builder.setMessage("Are you sure you want to close this app?");
        // Yes finishes the activity and may then open the configured affiliate link; No just
        // closes the dialog.
        builder.setPositiveButton("Yes", new ShopeeDialogClickListener(ExitDialogActivity.this));
        builder.setNegativeButton("No", null);
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is kept in a static field, so only the first activity to reach this line
        // builds it, with itself as the context.
        if (InterstitialLoader.instance == null) {
            InterstitialLoader.instance = new InterstitialLoader(this);
        }
        // Setup waits 500 ms on a Handler bound to the main looper, since onCreate runs on the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (TagUtils.loadAdsModel(ExitDialogActivity.this).appConfig.exitDialogAdsEnabled) {
                    // The root only supplies layout parameters, because the view is inflated with
                    // attachToRoot false and shown later inside the dialog.
                    ViewGroup root = findViewById(R.id.content);
                    exitDialogView = LayoutInflater.from(
                            ExitDialogActivity.this).inflate(R.layout.dialog_exit_ads,
                            root, false);
                    View btnKeluar =
                            exitDialogView.findViewById(R.id.btnYes);
                    btnKeluar.setOnClickListener(
                            new FinishClickListener(ExitDialogActivity.this));
                    View btnBatal =
                            exitDialogView.findViewById(R.id.btnCancel);
                    btnBatal.setOnClickListener(new DialogCancelListener(ExitDialogActivity.this));
                    adContainer = exitDialogView.findViewById(
                            R.id.wadahDialogAdsExit);
                    dividerView = exitDialogView.findViewById(R.id.viewGaris);
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(ExitDialogActivity.this);
                    builder.setView(exitDialogView);
                    exitDialog = builder.create();
                    // The big-ad view loads into the dialog's container and is tagged with this
                    // class's simple name and the chosen layout resource.
                    SwitchBigAdView loader = new SwitchBigAdView(ExitDialogActivity.this,
                            adContainer,
                            ExitDialogActivity.class.getSimpleName(),
                            adLayoutRes);
                    loader.loadAd();
                }
            }
        }, 500L);
    }
}
