package app.ads.init;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnorio.andisearchaiappworkflow.R;

import config.AdConfig;

import app.ads5.TagUtils;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;

public class BaseAdLoader {
    public Activity activity;

    /**
     * Splits the order on "->". If the name is not "auto", it goes first when the order string
     * contains it, and the rest keep their order. Example: "admob->fan" with "fan" gives fan,
     * admob.
     */
    public static String[] getNetworkOrder(String preferredNetwork){
        String[] adOrder;
        if (preferredNetwork.equals("auto")) {
            adOrder = TagUtils.adNetworkOrder.split("->");
        } else {
            ArrayList<String> list = new ArrayList<>();
            if (TagUtils.adNetworkOrder.contains(preferredNetwork)) list.add(preferredNetwork);
            for (String network : TagUtils.adNetworkOrder.split("->")) {
                if (!network.equals(preferredNetwork)) {
                    list.add(network);
                }
            }
            adOrder = list.toArray(new String[0]);
        }
        return adOrder;
    }

    /**
     * Matches by prefix, and the first matching config wins. If no config name is a prefix of
     * adNetwork, the height is 59.
     */
    public static int getNetworkHeight(Activity act, String adNetwork) {
        for (AdConfig config : TagUtils.loadAdsModel(act).adConfigs) {
            if (adNetwork.startsWith(config.name)) {
                return config.height;
            }
        }
        return 59;
    }

    public BaseAdLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a banner size from the screen width in dp. Height scales with width, capped at 90 dp
     * and at 15% of screen height, with a floor of 50 dp. Returns AdSize.INVALID when display
     * metrics can't be read.
     */
    public static AdSize getAdSize(Activity act) {
        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.BANNER;
        Context ctx = act.getApplicationContext() != null ? act.getApplicationContext() : act;
        Resources resources = ctx.getResources();
        int deviceHeight = -1;
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            if (displayMetrics == null || configuration == null) {
                deviceHeight = -1;
            } else {
                deviceHeight = Math.round((float) displayMetrics.heightPixels / displayMetrics.density);
            }
        }
        if (deviceHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            int MAX_BANNER_HEIGHT = 90;
            int MIN_BANNER_HEIGHT = 50;
            int bannerHeight = MAX_BANNER_HEIGHT;
            // Example: 360 dp wide gives 360/320*50 = 56. A width of 800 gives 99, which the cap
            // below cuts to 90.
            if (adWidth > 655) {
                bannerHeight = Math.round((float) adWidth / (float) 728 * (float) 90);
            } else if (adWidth > 632) {
                bannerHeight = 81;
            } else if (adWidth > 526) {
                bannerHeight = Math.round((float) adWidth / (float) 468 * (float) 60);
            } else if (adWidth > 432) {
                bannerHeight = 68;
            } else {
                bannerHeight = Math.round((float) adWidth / (float) 320 * (float) 50);
            }

            int maxHeight = Math.min(MAX_BANNER_HEIGHT, Math.round(deviceHeight * 0.15f));
            bannerHeight = Math.min(bannerHeight, maxHeight);
            // On short screens the 50 dp floor wins over the 15% cap. A 300 dp tall screen gives a
            // cap of 45, raised to 50.
            int height = Math.max(bannerHeight, MIN_BANNER_HEIGHT);
            adSize = new AdSize(adWidth, height);
        }
        return adSize;
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showLoadingPlaceholder(AdConfig adNetworkModel, int slotType, LinearLayout placeholder) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        Drawable drawable = activity.getDrawable(R.drawable.border);
        linearLayout.setBackground(drawable);

        // In the spinner variant, a start margin separates the spinner from the text.
        if (TagUtils.loadAdsModel(activity).appConfig.bannerNativeWithLoadingIndicator) {

            ProgressBar progressBar = new ProgressBar(activity);
            linearLayout.addView(progressBar);

            TextView textView = new TextView(activity);
            textView.setText("Loading ad...");
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen.margin10dp));
            textView.setLayoutParams(params);
            linearLayout.addView(textView);
        } else {

            TextView textView = new TextView(activity);
            textView.setText("Loading ad...");
            linearLayout.addView(textView);
        }
        int height = activity.getResources().getDimensionPixelSize(R.dimen.default_ads_height);

        // Slot 1 is a small banner, 4 an MREC, and 2, 3, 5 and 6 are native sizes. Any other value
        // keeps the default height.
        if (slotType == 1) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.banner_small_height);
            // Admob banners take their height from getAdSize, so the placeholder matches the
            // banner's size.
            if (adNetworkModel.name.startsWith("admob")) {
                AdSize size = getAdSize(activity);
                height = size.getHeightInPixels(activity);
            }
        } else if (slotType == 4) {
            width = activity.getResources().getDimensionPixelSize(R.dimen.banner_mrec_width);
            height = activity.getResources().getDimensionPixelSize(R.dimen.banner_mrec_height);
        } else if (slotType == 2) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.native_small_height);
        } else if (slotType == 3) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.native_medium_height);
        } else if (slotType == 5) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.native_big_height);
        } else if (slotType == 6) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.native_big_new_height);
        }
        // These are minimums only. The wrap-content layout can still grow past them.
        linearLayout.setMinimumWidth(width);
        linearLayout.setMinimumHeight(height);
        placeholder.removeAllViews();
        placeholder.addView(linearLayout);
    }
}
