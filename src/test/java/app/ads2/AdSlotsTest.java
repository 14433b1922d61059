/*
 * Robolectric tests of the small and big ad slots. Each test applies settings with a
 * switch_ads_type and network entries that give banner, MREC and native ids. It builds
 * SwitchAdView or SwitchBigAdView on a plain LinearLayout, calls loadAd and idles the looper.
 * shown then reads the slot as holding exactly one ad view, or as hidden when it is both emptied
 * and invisible.
 */
package app.ads2;

import static app.ads.AdTestSupport.apply;
import static app.ads.AdTestSupport.json;
import static app.ads.AdTestSupport.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import id.dalvaro.khanza.core.activity.BlankActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The small and big ad slots (SwitchAdView, SwitchBigAdView) as the screens and the exit dialog call them. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    private final Activity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();

    private static void idle() {
        // One second of looper time lets the posted load callbacks finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The slot's one child, or null when the slot was hidden (emptied and INVISIBLE). */
    private static View shown(LinearLayout slot) {
        // A hidden slot must be both invisible and empty; in any other state it must hold exactly
        // one child, so two stacked ads fail here.
        if (slot.getVisibility() == View.INVISIBLE && slot.getChildCount() == 0) return null;
        assertEquals(1, slot.getChildCount());
        return slot.getChildAt(0);
    }

    @Test
    public void anAdmobBannerEndsUpInTheSmallSlot() {
        apply(activity, json("\"switch_ads_type\":\"only_banner\"", network("admob", 100, "ca-app-pub-1/2", "off", "off")));
        LinearLayout slot = new LinearLayout(activity);
        // With only the banner id set, the small slot is expected to end visible and hold an AdMob
        // AdView.
        new SwitchAdView(activity, slot, "MainActivity", -876123).loadAd();
        idle();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(shown(slot) instanceof AdView);
    }

    @Test
    public void theBigSlotFallsFromAFailingNetworkToTheNextAndHidesWhenAllFail() {
        // The big slot is expected to take the MREC id: AdMob's malformed id fails, so FAN's MREC
        // id fills the slot.
        apply(activity, json("\"switch_ads_type\":\"only_banner\"",
                network("admob", 100, "off", "not-an-admob-id", "off"), network("fan", 50, "off", "123_456", "off")));
        LinearLayout slot = new LinearLayout(activity);
        new SwitchBigAdView(activity, slot, "ExitDialogActivity", -876123).loadAd();
        idle();
        assertTrue(shown(slot) instanceof com.facebook.ads.AdView);

        // FAN's MREC id is now empty as well, so both networks fail and the reused slot is
        // expected to end hidden and empty.
        apply(activity, json("\"switch_ads_type\":\"only_banner\"",
                network("admob", 100, "off", "not-an-admob-id", "off"), network("fan", 50, "off", "", "off")));
        new SwitchBigAdView(activity, slot, "ExitDialogActivity", -876123).loadAd();
        idle();
        assertEquals(null, shown(slot));
    }

    @Test
    public void eachSwitchTypeWalksItsFormatsInItsOwnOrder() {
        // unknown is included and is expected to end like the types that use both formats.
        String[] types = {"only_banner", "banner_native_linear", "only_native", "native_banner_linear",
                "banner_native_mix", "native_banner_mix", "unknown"};
        // Banners fail here and natives load: only_banner hides, every other type ends with a native ad.
        String nativeOnly = network("admob", 100, "bad", "bad", "ca-app-pub-1/3");
        // Natives fail here and banners load: only_native hides, every other type ends with a banner.
        String bannerOnly = network("admob", 100, "ca-app-pub-1/2", "ca-app-pub-1/2", "bad");
        for (String type : types) {
            for (String admob : new String[] {nativeOnly, bannerOnly}) {
                apply(activity, json("\"switch_ads_type\":\"" + type + "\"", admob));
                LinearLayout small = new LinearLayout(activity);
                LinearLayout big = new LinearLayout(activity);
                new SwitchAdView(activity, small, "K", -876123).loadAd();
                new SwitchBigAdView(activity, big, "K", -876123).loadAd();
                idle();
                // The reference comparison tells the two entries apart. Only only_banner with
                // failing banners, and only_native with failing natives, expect null, which means
                // a hidden slot.
                Class<?> expected = admob == nativeOnly
                        ? (type.equals("only_banner") ? null : NativeAdView.class)
                        : (type.equals("only_native") ? null : AdView.class);
                for (LinearLayout slot : new LinearLayout[] {small, big}) {
                    View ad = shown(slot);
                    // The type is the assertion message, so a failure names the switch type that
                    // broke.
                    assertEquals(type, expected, ad == null ? null : ad.getClass());
                }
            }
        }
    }
}
