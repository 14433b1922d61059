/*
 * Starts a settings server on the port taken from the serverUrls string and creates each content
 * provider the manifest declares. It then launches SplashActivity and follows every activity
 * started from the current screen, clicking the consent dialog's personalised button whenever it
 * shows. The loop advances the main looper in 10 ms steps alongside real sleeps and ends only
 * after 300 steps without navigation on a non-splash screen. After that it stops the server and
 * prints and draws the screen it reached.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;
import com.alnorio.andisearchaiappworkflow.ui.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import consent.ConsentDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import settingsserver.SettingsServer;

/**
 * The app's start on this host: the stand-in settings server (main server, serving the shipped
 * settings), then IklanApp and SplashActivity under Robolectric, as Android would run them, until the
 * screen the launch reaches. Prints what that screen shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {
    @Test
    public void start() throws Exception {
        String serverUrl = RuntimeEnvironment.getApplication().getString(R.string.serverUrls);
        // The assets root is relative to the working directory, so the run must start from a
        // directory where ../src/main/assets exists.
        SettingsServer server = new SettingsServer(Uri.parse(serverUrl).getPort(), new File("../src/main/assets"));
        System.out.println("settings server: " + serverUrl + " (serving src/main/assets)");
        // the manifest's content providers start with the app, as on Android
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class must be on the test classpath; asSubclass throws
            // ClassCastException for a declared class that is not a ContentProvider.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // quiet counts consecutive steps with no new activity, and only off the splash, so about
        // three seconds of looper time must pass without navigation. The real sleeps give work on
        // other threads, such as server responses, wall time to arrive.
        int quiet = 0;
        while (quiet < 300) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // isShowing keeps a dialog that is still the latest but already closed from being
            // clicked again.
            if (dialog instanceof ConsentDialog && dialog.isShowing()) {
                System.out.println("consent dialog shown: answering \"" + ((ConsentDialog) dialog).personalisedButton.getText() + "\"");
                ((ConsentDialog) dialog).personalisedButton.performClick();
            }
            // getNextStartedActivity consumes the intent, so each start is followed once. The next
            // screen is built from the component's class with that same intent, and the quiet
            // count starts over.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                quiet = 0;
            } else if (!(screen instanceof SplashActivity)) {
                quiet++;
            }
        }
        server.stop();
        print(screen);
    }

    /**
     * A Toolbar with a title replaces the activity title, and the last such toolbar wins. Tab
     * names come from all texts of a custom view, or else from the tab's text, and an empty name
     * prints as "(icon only)". Only the first shown RecyclerView is printed.
     */
    static void print(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("activity: " + screen.getClass().getName());
        List<View> views = new ArrayList<>();
        collect(root, views);
        String title = String.valueOf(screen.getTitle());
        for (View view : views) {
            if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) title = ((Toolbar) view).getTitle().toString();
        }
        System.out.println("title: " + title);
        for (View view : views) {
            if (view instanceof TabLayout) {
                TabLayout tabs = (TabLayout) view;
                List<String> names = new ArrayList<>();
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    TabLayout.Tab tab = tabs.getTabAt(i);
                    String name = tab.getCustomView() != null ? texts(tab.getCustomView(), false) : String.valueOf(tab.getText());
                    names.add(name.isEmpty() ? "(icon only)" : name);
                }
                System.out.println("tabs: " + names);
            }
        }
        for (View view : views) {
            if (view instanceof RecyclerView && view.isShown()) {
                ViewGroup list = (ViewGroup) view;
                // Rows with no shown text are skipped and do not count toward the three.
                for (int i = 0, shown = 0; i < list.getChildCount() && shown < 3; i++) {
                    String row = texts(list.getChildAt(i), true);
                    if (!row.isEmpty()) System.out.println("row " + ++shown + ": " + row);
                }
                break;
            }
        }
        // The bitmap takes the decor view's laid-out size; a width or height of 0 makes
        // createBitmap throw, so the screen must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    /**
     * Depth-first with each parent before its children, so the list keeps the tree order.
     */
    static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    /** The texts inside a view (only the shown ones, or all), " | "-separated. */
    static String texts(View view, boolean shownOnly) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            // Empty texts are dropped, so a view without any text yields an empty string.
            if (v instanceof TextView && (v.isShown() || !shownOnly) && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        }
        return String.join(" | ", texts);
    }
}
