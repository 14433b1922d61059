/*
 * Drives the app-open ad through Robolectric by moving activities and the process between
 * background and foreground and advancing the paused main looper's clock. It then checks
 * IklanApp's flags, the latest dialog, the loader's cached admob ad object and a loader log line.
 * That state lives on the shared application and in IklanApp statics, so each scenario calls
 * splash first to reset settings and flags, and the After method clears initialized.
 */
package id.dalvaro.khanza.app;

import static app.ads.AdTestSupport.apply;
import static app.ads.AdTestSupport.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import app.ads3.AdManager;
import app.ads3.TimingOpenAdLoader;
import app.ads5.TagUtils;
import app.ads4.AdBaseActivity;
import id.dalvaro.khanza.core.activity.BlankActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The app-open ad shown when the app comes back to the foreground (IklanApp). */
@RunWith(RobolectricTestRunner.class)
public class OpenAdTest {
    public static class Screen extends AdBaseActivity {
    }

    /**
     * One admob network taking 100 percent with an open-ad unit; the interstitial test swaps its
     * ad_type and adds an interstitial id.
     */
    private static final String ADMOB_OPEN_AD =
            "{\"name\":\"admob\",\"percent\":100,\"app_id\":\"a\",\"open_ad_id\":\"ca-app-pub-1/4\",\"ad_type\":\"open_ad\"}";
    private final IklanApp app = (IklanApp) RuntimeEnvironment.getApplication();

    /**
     * Runs every main-looper task due in the next millis of virtual time, so the ad code's delays
     * and timeouts fire without real waiting.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ActivityController<Screen> screen() {
        return Robolectric.buildActivity(Screen.class).setup();
    }

    /** What the splash leaves behind: settings applied, open ads initialised and one precached. */
    private ActivityController<BlankActivity> splash(String settings, String... networks) {
        ActivityController<BlankActivity> splash = Robolectric.buildActivity(BlankActivity.class).setup();
        apply(splash.get(), json(settings, networks));
        // The flag is static, so a one-time disable from an earlier test would otherwise skip the
        // next open ad.
        IklanApp.adTemporarilyOff = false;
        app.initialized = true;
        // No loader is built for las, which loads behind a dialog on return; every other type gets
        // a timed load and one second to finish it, including lap_no_timer, which does not contain
        // "las".
        if (!settings.contains("las")) {
            app.adLoader = new TimingOpenAdLoader(splash.get());
            app.adLoader.loadWithTimeout(app.adListener);
            idle(1000);
        }
        return splash;
    }

    @After
    public void openAdsOffForLaterApps() {
        // ProcessLifecycleOwner keeps every app's observer for the rest of the run.
        app.initialized = false;
    }

    @Test
    public void anOpenAdShowsWhenTheAppComesBackToTheForeground() {
        // androidx startup runs its initializers from this provider, and that starts
        // ProcessLifecycleOwner; only this test needs real foreground detection, while the others
        // call onMoveToForeground directly.
        Robolectric.buildContentProvider(InitializationProvider.class).create("com.alnorio.andisearchaiappworkflow.androidx-startup");
        ActivityController<BlankActivity> splash = splash("", ADMOB_OPEN_AD);
        Object precached = app.adLoader.admobOpenAd;
        ActivityController<Screen> screen = screen();
        // The first foreground happens while the splash is up and must show nothing: three seconds
        // after the splash is destroyed, the same precached object is still cached.
        splash.pause().stop().destroy();
        idle(3000);
        assertSame("the start (on the splash) shows none", precached, app.adLoader.admobOpenAd);

        // The idle second outlasts ProcessLifecycleOwner's delay before it reports the app
        // stopped, so the restart is a real return to the foreground.
        screen.pause().stop();
        idle(1000);
        screen.restart().start().resume();
        assertTrue(app.openAdDisplaying);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(3000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(app.openAdDisplaying);
        assertNotSame("shown, then another precached", precached, app.adLoader.admobOpenAd);
    }

    @Test
    public void lasLoadsBehindADialogAndLapNoTimerShowsThePrecachedAd() {
        splash("\"open_ad_type\":\"las\"", ADMOB_OPEN_AD);
        screen();
        app.onMoveToForeground();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(3000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(app.openAdDisplaying);
        assertTrue(ShadowLog.getLogsForTag("logads_TimingOpenAdLoader").stream().anyMatch(l -> l.msg.equals("Tampilkan iklan : admob")));

        // With no network at all the load fails at once; the master timer still takes its length from the list.
        splash("\"open_ad_type\":\"las\"");
        screen();
        app.onMoveToForeground();
        idle(3000);
        assertFalse(app.openAdDisplaying);

        // lap_no_timer shows the precached ad with no loading dialog: the count of shown dialogs
        // stays the same, yet within 100 ms a different ad object is cached, so the old one was
        // used.
        splash("\"open_ad_type\":\"lap_no_timer\"", ADMOB_OPEN_AD);
        screen();
        Object precached = app.adLoader.admobOpenAd;
        int dialogs = ShadowDialog.getShownDialogs().size();
        app.onMoveToForeground();
        idle(100);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNotSame(precached, app.adLoader.admobOpenAd);
    }

    @Test
    public void aSecondLoadReportsAnInterstitialAlreadyLoadedAtOnce() {
        splash("", ADMOB_OPEN_AD.replace("\"open_ad\"", "\"interstitial\",\"interstitial_id\":\"ca-app-pub-1/5\""));
        assertTrue(app.adLoader.admobInterstitialLoaded);
        boolean[] loaded = new boolean[1];
        // Restarting the walk at the first network, whose interstitial the splash already loaded,
        // should report success within half a second.
        app.adLoader.loadIndex = 0;
        app.adLoader.loadWithTimeout(new AdManager.LoadCallback() {
            public void onSuccess() {
                loaded[0] = true;
            }

            public void onFailure() {
            }
        });
        idle(500);
        assertTrue(loaded[0]);
    }

    /** True when a foreground starts an open ad (lap_no_timer: shown and closed at once). */
    private boolean shows() {
        app.onMoveToForeground();
        // The flag is read before idling because by the end of that half second the ad has closed
        // and the flag is false again.
        boolean started = app.openAdDisplaying;
        idle(500);
        return started;
    }

    @Test
    public void theOpenAdIsSkippedUntilInitialisedDuringAFullScreenAdInsideItsIntervalsAndOnceWhenTurnedOff() {
        splash("\"open_ad_type\":\"lap_no_timer\",\"use_temporary_disable_open_ad\":true", ADMOB_OPEN_AD);
        Screen screen = screen().get();
        // Each guard is turned on by itself and then off. The one-time disable skips only the next
        // foreground, which the following call proves by showing an ad.
        app.initialized = false;
        assertFalse("not initialised", shows());
        app.initialized = true;
        IklanApp.fullScreenAdShowing = true;
        assertFalse("an interstitial is showing", shows());
        IklanApp.fullScreenAdShowing = false;
        screen.disableOpenAdTemporarily();
        assertFalse("turned off once", shows());
        assertTrue(shows());
        // A fresh splash replaces the settings; an open_ad_min_time of 60 puts a foreground
        // straight after setup inside that time.
        splash("\"open_ad_type\":\"lap_no_timer\",\"open_ad_min_time\":60", ADMOB_OPEN_AD);
        screen();
        assertFalse("inside open_ad_min_time", shows());

        splash("\"open_ad_type\":\"lap_no_timer\",\"show_open_ad_when_app_at_background_at_min_time\":60", ADMOB_OPEN_AD);
        screen();
        // Returning right after onMoveToBackground falls within the configured minimum background
        // time, so no ad starts.
        app.onMoveToBackground();
        assertFalse("back from the background too soon", shows());
    }
}
