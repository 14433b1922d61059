/*
 * Tests ReviewManager.launchReview. Each call either runs its continuation at once or shows the
 * rate dialog, and the dialog's buttons run the continuation. The finished field counts
 * continuation calls, and act() makes one call and returns the latest dialog, or null if none was
 * shown. rate_dialog_count in the settings decides on which call the dialog appears.
 */
package app.review;

import static app.ads.AdTestSupport.apply;
import static app.ads.AdTestSupport.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alnorio.andisearchaiappworkflow.R;

import id.dalvaro.khanza.core.activity.BlankActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rate-app dialog at the end of both interstitial engines. */
@RunWith(RobolectricTestRunner.class)
public class ReviewManagerTest {
    private final Activity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();
    private int finished;

    private AlertDialog act() {
        new ReviewManager(activity).launchReview(() -> finished++);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void dialogAppearsAtTheCountAndEitherButtonGoesOn() {
        apply(activity, json("\"rate_dialog_count\":2"));
        // Each button gets a fresh round. Clearing reviewPreference resets the stored call count,
        // so with a count of 2 the first act() shows nothing and the second shows the dialog.
        // ShadowDialog.reset keeps the previous round's dialog from being returned.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            activity.getSharedPreferences("reviewPreference", Context.MODE_PRIVATE).edit().clear().commit();
            finished = 0;
            ShadowDialog.reset();
            assertNull(act());
            assertEquals(1, finished);
            AlertDialog dialog = act();
            assertTrue(dialog.isShowing());
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            assertEquals(activity.getString(R.string.title_dialog_rate), title.getText().toString());
            assertEquals(1, finished);
            // The continuation runs only after the click and a looper idle, which moves finished
            // from 1 to 2 for either button.
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, finished);
        }
    }

    @Test
    public void rateGoesOnWhenPlayIsNotThere() {
        apply(activity, json("\"rate_dialog_count\":1"));
        // Marks the app live before Rate is pressed. With no store app installed under
        // Robolectric, the continuation must still run exactly once.
        AppLiveState.isAppLive = true;
        AlertDialog dialog = act();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished);
    }
}
