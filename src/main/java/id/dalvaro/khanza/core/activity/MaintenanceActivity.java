/*
 * Builds the maintenance screen in code, with no layout file: a centred vertical column holding a
 * fixed message and a Close button handled by MaintenanceBackClickListener.
 */
package id.dalvaro.khanza.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads4.MaintenanceBackClickListener;

/**
 * Opened by the splash instead of the app while the settings say enable_activity_maintenance_with_ads;
 * its button leaves as Back does.
 */
public class MaintenanceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Setting gravity on the LinearLayout centres both children horizontally and vertically.
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        // The message is a literal in code, not a string resource, so it is not translated.
        message.setText("Under Maintenance!\nPlease try re opening the app later.");
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new MaintenanceBackClickListener(this));
        root.addView(close);
        setContentView(root);
    }
}
