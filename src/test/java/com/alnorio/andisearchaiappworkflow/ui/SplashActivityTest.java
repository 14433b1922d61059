/*
 * Tests the SplashActivity launch against two SettingsServer instances, main and backup, that
 * StartSupport serves; a null body means that server is down. launch() clears the static parse
 * state, dialogs and logs, builds the splash, and runs until it starts a screen or shows a dialog.
 * The tests check which settings source wins, the consent dialog by locale, the splash ad, and the
 * maintenance and intro screens. The default locale is US before each test, and after each test
 * the servers stop and the original locale returns.
 */
package com.alnorio.andisearchaiappworkflow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ads.json.AdConfigParser;
import app.ads5.TagUtils;
import app.ads.init.StartSupport;
import app.guide2.FavoriteStore;
import com.alnorio.andisearchaiappworkflow.newui.MainNavDrawerActivity;
import consent.ConsentDialog;
import id.dalvaro.khanza.core.activity.IntroMenuActivityAd;
import id.dalvaro.khanza.core.activity.MaintenanceActivity;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import settingsserver.SettingsServer;

/** The launch: consent, settings from the main server, the backup or the assets, the splash ad, the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The path is relative to the working directory. The raw text is read so it can be compared as
     * a string with TagUtils.settingsJson.
     */
    private static final String ASSET = "../src/main/assets/" + StartSupport.FILE + ".json";
    private SplashActivity splash;
    /**
     * Index 0 holds the main server and index 1 the backup.
     */
    private final SettingsServer[] servers = new SettingsServer[2];
    private final Locale locale = Locale.getDefault();

    @Before
    public void outsideTheConsentRegions() {
        Locale.setDefault(Locale.US);
    }

    @After
    public void stopServers() {
        StartSupport.stop(servers);
        Locale.setDefault(locale);
    }

    /** The shipped settings with one text replaced. */
    private static String settings(String from, String to) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(ASSET)));
        // Fails at once if the asset no longer contains the text, instead of running with
        // unchanged settings.
        assertTrue(json.contains(from));
        return json.replace(from, to);
    }

    /** Starts the splash with these settings on the main and backup server (null: down); the screen it opens. */
    private Intent launch(String main, String backup) throws Exception {
        StartSupport.stop(servers);
        servers[0] = StartSupport.serve(true, main);
        servers[1] = StartSupport.serve(false, backup);
        // Clears the parsed config and the stored JSON so each launch has to fetch them again and
        // no earlier launch's JSON can satisfy an assertion.
        AdConfigParser.config = null;
        TagUtils.settingsJson = null;
        ShadowDialog.reset();
        ShadowLog.clear();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A consent dialog also stops the wait. In that case no screen was started and null is
        // returned.
        StartSupport.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void settingsComeFromTheMainServerElseTheBackupElseTheAssets() throws Exception {
        String main = settings("tab_layout_bottom", "navigation_drawer");
        // Each source changes a different value, so the JSON that wins shows which server
        // answered.
        String backup = settings("\"interval_interstitial\": 3", "\"interval_interstitial\": 4");
        assertEquals(MainNavDrawerActivity.class.getName(), screen(launch(main, backup)));
        assertEquals(main, TagUtils.settingsJson);
        // Waits up to 2000 for a second screen start and expects none.
        StartSupport.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 2000);
        assertNull(shadowOf(splash).getNextStartedActivity()); // one screen, once
        // first run: five of the six guides become favourites
        assertEquals(5, FavoriteStore.loadFavorites(splash).size());

        assertEquals(MainActivity.class.getName(), screen(launch(null, backup)));
        assertEquals(backup, TagUtils.settingsJson);
        assertEquals(MainActivity.class.getName(), screen(launch(null, null)));
        assertEquals(settings("", ""), TagUtils.settingsJson);
        assertEquals(5, FavoriteStore.loadFavorites(splash).size());
    }

    @Test
    public void consentIsAskedInAConsentRegionOnlyAndOnce() throws Exception {
        // A German locale counts as a consent region, so the launch shows a dialog instead of a
        // screen.
        Locale.setDefault(Locale.GERMANY);
        assertNull(launch(null, null));
        ConsentDialog dialog = (ConsentDialog) ShadowDialog.getLatestDialog();
        dialog.personalisedButton.performClick();
        StartSupport.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), screen(shadowOf(splash).getNextStartedActivity()));
        // The personalised choice is stored as "true" under nilaiGdpr, so the next launch in the
        // same region opens the main screen without asking.
        assertEquals("true", dialog.config.context.getSharedPreferences("ConsentManager", 0).getString("nilaiGdpr", null));
        assertEquals(MainActivity.class.getName(), screen(launch(null, null)));

        Locale.setDefault(Locale.US);
        // Once the stored choice is cleared, a US launch records "no_need" without showing the
        // dialog.
        splash.getSharedPreferences("ConsentManager", 0).edit().clear().commit();
        assertEquals(MainActivity.class.getName(), screen(launch(null, null)));
        assertEquals("no_need", splash.getSharedPreferences("ConsentManager", 0).getString("nilaiGdpr", null));
    }

    @Test
    public void aLoadedSplashAdIsShownThenTheMainScreenOpens() throws Exception {
        // the shipped networks, AdMob (the heavier) first
        String withAdmob = settings("\"percent_order\"", "\"big_order\"");
        assertEquals(MainActivity.class.getName(), screen(launch(withAdmob, null)));
        // Matches the exact log text, and launch() clears ShadowLog first, so only this launch's
        // logs count.
        assertTrue(shown("Tampilkan iklan : admob"));
        // ads stay off while the app's version code (12) is above live_version_code
        assertEquals(MainActivity.class.getName(), screen(launch(withAdmob.replace("\"live_version_code\": -1", "\"live_version_code\": 11"), null)));
        // With live_version_code at 11, below 12, the same log line is absent.
        assertTrue(!shown("Tampilkan iklan : admob"));
    }

    @Test
    public void maintenanceScreenAndIntroMenuComeBeforeTheMainScreen() throws Exception {
        // Turning on the maintenance flag sends the launch to MaintenanceActivity instead of the
        // main screen.
        assertEquals(MaintenanceActivity.class.getName(), screen(launch(settings(
                "\"enable_activity_maintenance_with_ads\": false", "\"enable_activity_maintenance_with_ads\": true"), null)));
        Intent intro = launch(settings("\"add_intro_menu_activity\": false", "\"add_intro_menu_activity\": true"), null);
        assertEquals(IntroMenuActivityAd.class.getName(), screen(intro));
        // The intro screen's onward intent, kept in the static
        // app.ads4.SplashActivity.launchIntent, targets MainActivity.
        assertEquals(MainActivity.class.getName(), screen(app.ads4.SplashActivity.launchIntent));
    }

    private static boolean shown(String message) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
    }
}
