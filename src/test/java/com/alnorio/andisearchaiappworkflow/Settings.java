package com.alnorio.andisearchaiappworkflow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.ads.AdTestSupport;
import com.alnorio.andisearchaiappworkflow.ui.SplashActivity;
import com.squareup.picasso.PicassoProvider;
import id.dalvaro.khanza.core.activity.BlankActivity;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The shipped settings JSON, loaded as the app loads it (TagUtils.settingsJson; app_settings into AppConfig). */
final class Settings {
  /**
   * A new JSONObject on each call, so the changes load makes never reach a later call.
   */
  static JSONObject shipped() throws Exception {
    try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
        .open("com.alnorio.andisearchaiappworkflow.json")) {
      return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  /** Loads the shipped JSON with the given app_settings pairs changed. */
  static void load(Object... keyValues) throws Exception {
    // Robolectric does not create the manifest's providers; Picasso.get() needs its own.
    Robolectric.setupContentProvider(PicassoProvider.class, "com.alnorio.andisearchaiappworkflow.com.squareup.picasso");
    JSONObject json = shipped();
    JSONObject s = json.getJSONObject("app_settings");
    // keyValues alternates key and value. An odd count throws on the last key, and a non-String
    // key throws ClassCastException. put replaces a shipped key or adds a new one.
    for (int i = 0; i < keyValues.length; i += 2) s.put((String) keyValues[i], keyValues[i + 1]);
    // as the start does: SettingsLoader takes the JSON (static ad state reset first), then
    // SplashActivity.onLoadingFinished copies app_settings into AppConfig (first-run seeding off here)
    AdTestSupport.apply(Robolectric.buildActivity(BlankActivity.class).setup().get(), json.toString());
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
    // commit, not apply, so the flag is written before onLoadingFinished reads the preferences.
    splash.getSharedPreferences("MySharedPref", 0).edit().putBoolean("first", false).commit();
    splash.onLoadingFinished();
  }

  /** Runs the main looper, delayed tasks included (an interstitial is shown before a guide opens). */
  static void idle() {
    // Ten seconds of looper time. Tasks delayed longer than that stay queued.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
  }

  /** Shows a fragment in an activity, as a tab or drawer destination does. */
  static <F extends Fragment> F show(F fragment) {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // commitNow adds the fragment synchronously, so its views exist before idle runs.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    idle();
    return fragment;
  }
}
