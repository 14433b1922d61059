/*
 * Robolectric tests of the checks that gate ad loads. They cover AdUtils.isAdDisabled against the
 * settings, the store-live flag and version codes, AdIntervalChecker's time stamp kept in
 * SharedPreferences, and AdInitializer's initialisation of one network and of all networks. The
 * results depend on static fields: apply resets AppLiveState, and localVersionCode is put back
 * after each test.
 */
package app.ads.init;

import static app.ads.AdTestSupport.admob;
import static app.ads.AdTestSupport.apply;
import static app.ads.AdTestSupport.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.ads5.TagUtils;
import app.review.AppLiveState;
import config.AdConfig;
import id.dalvaro.khanza.core.activity.BlankActivity;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules every ad load rests on: AdUtils' disable checks, the interval throttle, SDK initialisation. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private final Activity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();

    @After
    public void localVersionBack() {
        // apply does not reset localVersionCode, so a version set by one test would otherwise
        // reach the next test.
        TagUtils.localVersionCode = 0;
    }

    @Test
    public void adUtilsTurnsAnAdOffForOffIdsStoreLiveAndVersion() {
        // The admob entry requires the app to be live at the store, the live version is 12, and
        // the fan entry's app id is the literal off.
        apply(activity, json("\"live_version_code\":12",
                "{\"name\":\"admob\",\"percent\":1,\"app_id\":\"a\",\"interstitial_id\":\"i\",\"must_live_at_store\":true}",
                "{\"name\":\"fan\",\"percent\":1,\"app_id\":\"off\",\"interstitial_id\":\"i\"}"));
        AdConfig admob = TagUtils.getAdConfig(activity, "admob");
        // A null config counts as disabled. The third argument picks the ad kind: the test expects
        // kind 2 to read the admob banner id, which is off because the entry omits it, and kind 6
        // to read the splash flag.
        assertTrue(AdUtils.isAdDisabled(activity, null, 1));
        assertTrue(AdUtils.isAdDisabled(activity, TagUtils.getAdConfig(activity, "fan"), 1));
        assertTrue("not live at the store", AdUtils.isAdDisabled(activity, admob, 1));
        AppLiveState.isAppLive = true;
        assertFalse(AdUtils.isAdDisabled(activity, admob, 1));
        assertTrue("banner id off", AdUtils.isAdDisabled(activity, admob, 2));
        assertTrue("splash not enabled", AdUtils.isAdDisabled(activity, admob, 6));
        // A local version equal to live_version_code passes and one above it is disabled: 12
        // passes, 13 fails.
        TagUtils.localVersionCode = 12;
        assertFalse(AdUtils.isAdDisabled(activity, admob, 1));
        TagUtils.localVersionCode = 13;
        assertTrue("newer than the live version", AdUtils.isAdDisabled(activity, admob, 1));
    }

    @Test
    public void intervalCheckPassesFirstThenWaitsTheGivenSeconds() {
        SharedPreferences prefs = activity.getSharedPreferences("t", Context.MODE_PRIVATE);
        // A key with no stamp passes at once and stores the current time, so an immediate second
        // check against 60 s fails.
        assertTrue(AdIntervalChecker.isIntervalElapsed(prefs, "k", 60));
        assertFalse(AdIntervalChecker.isIntervalElapsed(prefs, "k", 60));
        // The stamp is written in the checker's dd/MM/yyyy HH:mm:ss form. Because 120 s is more
        // than 60 s it passes, and the pass stores a fresh stamp, so the next check fails.
        String twoMinutesAgo = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 120_000));
        prefs.edit().putString("k", twoMinutesAgo).commit();
        assertTrue(AdIntervalChecker.isIntervalElapsed(prefs, "k", 60));
        assertFalse(AdIntervalChecker.isIntervalElapsed(prefs, "k", 60));
    }

    @Test
    public void initWaitsForTheSdkWhenAskedAndInitAllEndsAfterItsTime() {
        // The replace puts wait_for_init inside the admob entry by rewriting that entry's only
        // closing brace.
        apply(activity, json("", admob("ca-app-pub-1/2", 1).replace("}", ",\"wait_for_init\":true}")));
        AdConfig admob = TagUtils.getAdConfig(activity, "admob");
        List<Boolean> results = new ArrayList<>();
        // With wait_for_init the callback does not run at once. Half a second of looper time
        // delivers true, and a second initAd on the initialised network answers at once.
        AdInitializer.initAd(admob, activity, results::add);
        assertEquals(0, results.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of(true), results);
        AdInitializer.initAd(admob, activity, results::add);
        assertEquals(List.of(true, true), results);

        SettingsLoader settings = new SettingsLoader(activity, false);
        settings.settingsLoaded = true;
        List<Boolean> applied = new ArrayList<>();
        // With 2 passed, the callback is expected after 1900 ms but within 2100 ms of looper time,
        // and it reports true.
        AdInitializer.initAllAds(activity, 2, new InitAllCallback(settings, applied::add));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(0, applied.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of(true), applied);
    }
}
