/*
 * Robolectric tests of the launch decisions made once the settings arrive. Each launch builds a
 * SplashActivity, clears the ad state, serves the settings from a local server on the main port,
 * and points the loader and the backup URL at local ports. It then calls ConsentCallback.proceed.
 * StartSupport.runUntil runs the looper at wall-clock pace until the splash finishes or a dialog
 * appears. The tests then check the started activity, the dialog title, or the exception thrown.
 */
package app.ads.init;

import static app.ads.AdTestSupport.apply;
import static app.ads.AdTestSupport.json;
import static app.ads.init.StartSupport.FILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads2.SplashCallback;
import app.ads4.SplashActivity;
import app.ads5.TagUtils;
import id.dalvaro.khanza.core.activity.BlankActivity;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import settingsserver.SettingsServer;

/** The start gate (SettingsLoader.resolveAccess) as the launch reaches it after consent (ConsentCallback). */
@RunWith(RobolectricTestRunner.class)
public class StartGateTest {
    private SplashActivity splash;
    private SettingsServer server;

    @After
    public void stopServer() {
        // Stops the last launch's server and clears the static encrypted-assets flag so neither
        // carries into the next test.
        StartSupport.stop(server);
        SplashActivity.assetsJsonEncrypted = false;
    }

    /** Serves the settings (none: null) from the main server and runs the launch from ConsentCallback.proceed. */
    private void launch(String settings) throws Exception {
        // A test may launch several times, so the previous server is stopped first.
        // ShadowDialog.reset drops the earlier dialog, so runUntil waits for a new one.
        StartSupport.stop(server);
        ShadowDialog.reset();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // apply with an empty object resets the static ad state; its parse result is ignored.
        apply(splash, "{}");
        // With null no server is started, and no backup server is started in any launch, so the
        // backup URL has nothing behind it.
        server = StartSupport.serve(true, settings == null ? null : json(settings));
        SettingsLoader adSettings = new SettingsLoader(splash, false);
        adSettings.serverUrl = "http://127.0.0.1:47811/" + FILE + ".json";
        TagUtils.backupServerUrl = "http://127.0.0.1:47812/" + FILE + ".php";
        new ConsentCallback(adSettings, new SplashCallback(splash)).proceed();
        // Stops at the first end state or after 20 s; an exception raised during the launch
        // reaches the caller, which the crash test asserts.
        StartSupport.runUntil(() -> splash.isFinishing() || ShadowDialog.getLatestDialog() != null);
    }

    /** The dialog's title; its button closes the app. */
    private String dialogClosesApp() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read before the click, which closes the dialog; the idle then runs the
        // click's work so finishing can be checked.
        String title = ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return title;
    }

    @Test
    public void redirectOpensTheLinkAndCloses() throws Exception {
        launch("\"redirect_app_to\":\"http://127.0.0.1/new\"");
        // The redirect target is expected as the data of the next started activity.
        assertEquals(Uri.parse("http://127.0.0.1/new"), shadowOf(splash).getNextStartedActivity().getData());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void blankOpensTheBlankScreen() throws Exception {
        launch("\"make_app_blank\":true");
        assertEquals(BlankActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noSettingsMaintenanceAndNoInternetShowADialog() throws Exception {
        // main and backup server down, the assets unreadable (flagged encrypted)
        SplashActivity.assetsJsonEncrypted = true;
        launch(null);
        assertEquals("Server Error!", dialogClosesApp());
        // Cleared before the next launch, which has a server and expects its settings to apply.
        SplashActivity.assetsJsonEncrypted = false;

        launch("\"make_app_under_maintenance\":true");
        assertEquals("Under Maintenance!", dialogClosesApp());

        // With no active network, a launch that requires a store-live check is expected to show No
        // Internet rather than stop with an exception.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launch("\"make_app_crash_when_app_not_live_at_play_store\":true");
        assertEquals("No Internet!", dialogClosesApp());
    }

    @Test
    public void crashBlockedCountryAndNotLiveStopTheLaunch() throws Exception {
        // make_app_crash is expected to end the launch with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> launch("\"make_app_crash\":true"));
        String country = Locale.getDefault().getCountry();
        // Listing the default locale's own country as blocked, with check_locale on, is expected
        // to end the launch with IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> launch("\"check_locale\":true,\"blocked_locales\":[\"" + country + "\"]"));
        // not live at the store (the settings' override, whatever the store answers) while the settings require it
        assertTrue(assertThrows(IllegalArgumentException.class, () -> launch(
                "\"app_live_store\":\"false\",\"make_app_crash_when_app_not_live_at_play_store\":true")).getMessage().contains("not live"));
    }
}
