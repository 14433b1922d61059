/*
 * Robolectric tests of the interstitial that runs before a guide opens. Each test resets the
 * shared static ad state with AdTestSupport.apply and its own settings JSON. It then calls
 * AdHelper.show with a callback that counts finished openings, and idles the main looper so loads,
 * shows and closes run. The assertions read static state such as IklanApp.fullScreenAdShowing and
 * InterstitialLoader.instance, so every test depends on apply clearing that state first.
 */
package app.ads;

import static app.ads.AdTestSupport.admob;
import static app.ads.AdTestSupport.apply;
import static app.ads.AdTestSupport.fan;
import static app.ads.AdTestSupport.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import id.dalvaro.khanza.app.IklanApp;
import id.dalvaro.khanza.core.activity.BlankActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The interstitial shown before a guide opens (AdHelper.show), as the guide lists call it. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity and
     * finished starts at zero.
     */
    private final Activity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();
    private int finished;

    private void openGuide() {
        AdHelper.show(activity, () -> finished++);
    }

    /**
     * Moves the main looper's clock three seconds ahead and runs every task posted inside that
     * window, so delayed ad callbacks and timers fire.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void lasFallsFromAMalformedAdmobIdToFanAndThenGoesOn() {
        // The AdMob entry's id is malformed, so load-and-show is expected to fall back to the FAN
        // entry, whose ad then shows as a dialog.
        apply(activity, json("\"interstitial_type\":\"las\"", admob("not-an-admob-id", 100), fan("123_456", 50)));
        openGuide();
        // These checks come before any idle: the ad is already marked showing and its dialog is
        // up, while finished only rises once the looper runs.
        assertTrue(IklanApp.fullScreenAdShowing);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertEquals(1, finished);
        assertFalse(IklanApp.fullScreenAdShowing);
        // The FAN ad was loaded and shown (the AdMob id was refused), then closed.
        assertNotNull(((LoadAndShowInterstitialLoader) InterstitialLoader.instance.lasAd).fanAd);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second FAN entry loads its own placement id after the first one failed.
        ShadowLog.clear();
        // The first FAN entry's placement id is a single space, so its load fails and the fan2
        // entry is expected to load the working id and log the success message.
        apply(activity, json("\"interstitial_type\":\"las\"", fan(" ", 60), fan("123_456", 50).replace("\"fan\"", "\"fan2\"")));
        openGuide();
        idle();
        assertEquals(2, finished);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Load FAN : sukses")));
    }

    @Test
    public void pacingSkipsTheAdInsideTheIntervalButTheGuideStillOpens() {
        apply(activity, json("\"interstitial_type\":\"las\",\"interval_interstitial\":2,\"interval_awal_interstitial\":2",
                fan("123_456", 50)));
        // Holds the running total of shown dialogs after each open; the same count after opens two
        // and three means the third open showed no new dialog.
        int[] dialogs = new int[3];
        for (int i = 0; i < 3; i++) {
            openGuide();
            dialogs[i] = ShadowDialog.getShownDialogs().size();
            idle();
            assertEquals(i + 1, finished);
        }
        // Open 1 is before the initial interval, open 2 shows the ad, open 3 is inside the interval.
        assertEquals(0, dialogs[0]);
        assertEquals(1, dialogs[1]);
        assertEquals(1, dialogs[2]);
        assertFalse(IklanApp.fullScreenAdShowing);
    }

    @Test
    public void lapShowsThePrecachedAdThenPrecachesAnother() {
        apply(activity, json("\"interstitial_type\":\"lap\"", admob("ca-app-pub-1/2", 100)));
        // Building the loader starts the precache, and the idle lets the AdMob load finish before
        // the guide is opened.
        InterstitialLoader.instance = new InterstitialLoader(activity);
        idle();
        InterstitialManager lap = InterstitialLoader.instance.lapAd;
        InterstitialAd precached = lap.admobAd;
        assertTrue(lap.admobReady);

        openGuide();
        idle();
        assertEquals(1, finished);
        assertFalse(IklanApp.fullScreenAdShowing);
        assertTrue(lap.admobReady);
        // A different ready AdMob instance after the show shows that a new ad was precached, not
        // the old one reused.
        assertNotSame(precached, lap.admobAd);
    }

    @Test
    public void lapNoTimerShowsAPrecachedFanAdAndGoesOnWhenItIsClosed() {
        apply(activity, json("\"interstitial_type\":\"lap_no_timer\"", fan("123_456", 50)));
        InterstitialLoader.instance = new InterstitialLoader(activity);
        idle();
        InterstitialManager lap = InterstitialLoader.instance.lapNoTimerAd;
        assertTrue(lap.fanReady);

        openGuide();
        // lap_no_timer waits for the ad to be closed, so the callback has not run before the
        // looper is idled.
        assertEquals(0, finished);
        idle();
        assertEquals(1, finished);
        assertFalse(IklanApp.fullScreenAdShowing);
        assertTrue(lap.fanReady && lap.fanAd.isAdLoaded());
    }

    @Test
    public void withNoNetworkLeftTheGuideOpensAtOnce() {
        // The only network has percent zero, so the callback is expected to run inside show
        // itself, with no idle and no ad marked showing.
        apply(activity, json("\"interstitial_type\":\"lap_no_timer\"", admob("ca-app-pub-1/2", 0)));
        openGuide();
        assertEquals(1, finished);
        assertFalse(IklanApp.fullScreenAdShowing);
    }
}
