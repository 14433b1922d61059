package com.alnorio.andisearchaiappworkflow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.ads.AdTestSupport;
import app.guide2.AppConfig;
import com.squareup.picasso.PicassoProvider;
import id.dalvaro.khanza.core.activity.BlankActivity;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The shipped settings JSON, loaded as the app loads it (TagUtils.settingsJson; app_settings into AppConfig). */
final class Settings {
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
    for (int i = 0; i < keyValues.length; i += 2) s.put((String) keyValues[i], keyValues[i + 1]);
    // as the start does: AdSettings2 takes the JSON (static ad state reset first), then
    // SplashActivity.onLoadingFinish2 copies app_settings into AppConfig
    AdTestSupport.apply(Robolectric.buildActivity(BlankActivity.class).setup().get(), json.toString());
    AppConfig.hideDescription = s.getBoolean("hide_short_desc_category_activity_list");
    AppConfig.listStyle = s.getString("category_activity_list_view_mode");
    AppConfig.titleSize = s.getString("recent_fragment_list_view_mode");
    AppConfig.bodySize = s.getString("favorite_fragment_list_view_mode");
    AppConfig.captionSize = s.getString("category_fragment_list_view_mode");
    AppConfig.isNightMode = s.getBoolean("enable_banner_ads");
    AppConfig.layoutMode = s.getString("navigation_mode");
    AppConfig.maxItems = s.getInt("item_interval_native_ad_list");
    AppConfig.selectedIndex = s.getBoolean("enable_more_app") ? "1" : "0";
    AppConfig.fontScale = s.getBoolean("enable_category") ? "1" : "0";
  }

  /** Runs the main looper, delayed tasks included (an interstitial is shown before a guide opens). */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
  }

  /** Shows a fragment in an activity, as a tab or drawer destination does. */
  static <F extends Fragment> F show(F fragment) {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    idle();
    return fragment;
  }
}
