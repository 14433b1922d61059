package id.dalvaro.khanza.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads4.AdBaseActivity;
import app.ads4.MoreAppsClickListener;
import app.ads4.RateAppClickListener;
import app.ads4.ShareAppClickListener;
import app.ads4.SplashActivity;

/**
 * The menu the splash opens when the settings say add_intro_menu_activity: the app's icon and name,
 * Start (goes on to the screen the splash meant to open), Rate, Share and More apps.
 */
public class IntroMenuActivityAd extends AdBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 0 is the default when the extra is missing and is never a resource id, so without the
        // extra no image view is added.
        int icon = getIntent().getIntExtra("drawable_icon", 0);
        if (icon != 0) {
            ImageView image = new ImageView(this);
            image.setImageResource(icon);
            root.addView(image);
        }
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("app_name"));
        name.setGravity(Gravity.CENTER);
        root.addView(name);
        root.addView(button("Start", v -> start()));
        root.addView(button("Rate", new RateAppClickListener(this)));
        root.addView(button("Share", new ShareAppClickListener(this)));
        root.addView(button("More apps", new MoreAppsClickListener(this)));
        setContentView(root);
    }

    private Button button(String text, android.view.View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Opens the splash's target with the OneSignal data it was given, then closes the menu. */
    public final void start() {
        // launchIntent is a static on SplashActivity. When it is null, the menu only closes and
        // opens nothing.
        Intent target = SplashActivity.launchIntent;
        if (target != null) {
            // The menu received the OneSignal data only as its own extra, so it is copied onto the
            // target for the next screen to read.
            target.putExtra("onesignal_data", getIntent().getStringExtra("onesignal_data"));
            startActivity(target);
        }
        // finish runs in both branches, so Back from the opened screen does not return to this
        // menu.
        finish();
    }
}
