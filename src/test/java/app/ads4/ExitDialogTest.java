/*
 * Robolectric tests of what pressing back does on a screen built on ExitDialogActivity. open()
 * applies the given settings plus one admob network through AdTestSupport.apply on a throwaway
 * BlankActivity, then builds the screen and runs the main looper for a second. One test covers the
 * custom exit dialog with a banner and its Cancel and Yes buttons. The other covers the plain
 * AlertDialog confirm used when enable_dialog_exit_ads is not set, and the affiliate link that Yes
 * opens at most once in seven days. The static AppLiveState.isAppLive is set to true before each
 * confirm that is expected to open the link.
 */
package app.ads4;

import static app.ads.AdTestSupport.apply;
import static app.ads.AdTestSupport.json;
import static app.ads.AdTestSupport.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alnorio.andisearchaiappworkflow.R;
import com.google.android.gms.ads.AdView;

import app.review.AppLiveState;
import id.dalvaro.khanza.core.activity.BlankActivity;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Back on a screen built on ExitDialogActivity (Main and the drawer screen are; this test screen stands in). */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    /**
     * Has no members of its own, so only the inherited back-press behaviour is under test.
     */
    public static class Screen extends ExitDialogActivity {
    }

    private Screen open(String settings) {
        apply(Robolectric.buildActivity(BlankActivity.class).setup().get(),
                json(settings, network("admob", 100, "off", "ca-app-pub-1/2", "off")));
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Runs main-looper tasks posted up to a second ahead during setup, so they have finished
        // before a test presses back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    @Test
    public void backShowsTheExitDialogWithABigAdAndYesFinishes() {
        Screen screen = open("\"enable_dialog_exit_ads\":true,\"switch_ads_type\":\"only_banner\"");
        screen.onBackPressed();
        assertTrue(screen.exitDialog.isShowing());
        // With switch_ads_type set to only_banner, the dialog's ad container holds an AdView as
        // its first child.
        assertTrue(screen.adContainer.getChildAt(0) instanceof AdView);
        screen.exitDialogView.findViewById(R.id.btnCancel).performClick();
        assertFalse(screen.exitDialog.isShowing());
        assertFalse(screen.isFinishing());

        // A second back press opens the dialog again, and Yes both finishes the screen and
        // dismisses the dialog.
        screen.onBackPressed();
        screen.exitDialogView.findViewById(R.id.btnYes).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(screen.exitDialog.isShowing());
    }

    /**
     * Presses back, clicks the positive button of the latest dialog, and idles so work posted by
     * the click runs. It returns the next started activity, or null when nothing was started.
     */
    private static Intent yesOnThePlainConfirm(Screen screen) {
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void thePlainConfirmStaysOnNoAndOpensTheShopeeLinkOnYesAtMostOnceInSevenDays() {
        String settings = "\"shopee_aff\":\"http://127.0.0.1/aff\"";
        Screen screen = open(settings);
        PackageInfo shopee = new PackageInfo();
        shopee.packageName = "com.shopee.id";
        // Registers a package with this name in the shadow package manager, so the link is
        // expected to open with that package present.
        shadowOf(screen.getPackageManager()).installPackage(shopee);
        AppLiveState.isAppLive = true;

        screen.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // exitDialog stays null because the settings leave enable_dialog_exit_ads unset, so back
        // shows the plain confirm instead.
        assertNull(screen.exitDialog);
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertFalse(screen.isFinishing());

        Intent link = yesOnThePlainConfirm(screen);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1/aff", link.getDataString());
        // A fresh screen on the same day still sees the stored date, so the next Yes finishes the
        // screen without starting anything.
        screen = open(settings);
        AppLiveState.isAppLive = true;
        assertNull("again the same day", yesOnThePlainConfirm(screen));
        // Backdates the stored date by eight days in the same dd/MM/yyyy form. That is more than
        // seven days, so the next Yes opens the link again.
        String eightDaysAgo = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - 8 * 86_400_000L));
        screen.getSharedPreferences("shopeePreference", 0).edit().putString("waktu", eightDaysAgo).commit();
        assertEquals("http://127.0.0.1/aff", yesOnThePlainConfirm(screen).getDataString());
    }
}
