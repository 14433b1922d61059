package id.dalvaro.khanza.core.activity;

import android.app.Activity;

/**
 * The empty screen the app shows instead of starting when the settings say make_app_blank.
 */
public class BlankActivity extends Activity {
}
