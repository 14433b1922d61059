/*
 * Robolectric tests of parsing the settings JSON. apply runs the full SettingsLoader path, and the
 * tests read back the AppConfig and each network's AdConfig through TagUtils, the network order
 * string, and the raw JSON saved in SharedPreferences. They also check that percent_order lists
 * each weighted network once, and that incomplete or wrongly typed settings are rejected.
 */
package app.ads.init;

import static app.ads.AdTestSupport.admob;
import static app.ads.AdTestSupport.apply;
import static app.ads.AdTestSupport.fan;
import static app.ads.AdTestSupport.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import app.ads5.TagUtils;
import config.AdConfig;
import config.AppConfig;
import id.dalvaro.khanza.core.activity.BlankActivity;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {
    private final Activity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();

    @Test
    public void settingsJsonFillsTheModelsOrdersByWeightAndIsSaved() {
        // fanAll sets every field the assertions read, so each check below ties one JSON key to
        // one AdConfig field.
        String fanAll = "{\"name\":\"fan\",\"percent\":40,\"app_id\":\"f1\",\"interstitial_id\":\"p1\",\"banner_id\":\"b1\","
                + "\"mrec_id\":\"m1\",\"native_id\":\"n1\",\"open_ad_id\":\"o1\",\"splash_enabled\":true,\"must_live_at_store\":true,"
                + "\"timeout\":7,\"height\":60,\"wait_for_init\":true,\"ad_type\":\"open_ad\",\"label\":\"x\"}";
        // The settings body fills the interstitial type, both intervals, the rate dialog count and
        // the blocked locales.
        String text = json("\"interstitial_type\":\"lap\",\"interval_interstitial\":3,\"interval_awal_interstitial\":2,"
                        + "\"rate_dialog_count\":4,\"blocked_locales\":[\"XX\"]",
                admob("ca-app-pub-1/2", 90), fanAll, admob("ca-app-pub-1/3", 0).replace("\"admob\"", "\"admob2\""),
                "{\"name\":\"unity\",\"percent\":99}");
        assertTrue(apply(activity, text));

        AppConfig settings = TagUtils.loadAdsModel(activity).appConfig;
        assertEquals("lap", settings.interstitialType);
        assertEquals(3, settings.interstitialInterval);
        assertEquals(2, settings.getInitialInterstitialInterval());
        assertEquals(4, settings.rateDialogCount);
        assertEquals(Arrays.asList("XX"), settings.blockedLocales);
        // interAd is absent from the JSON and reads back as auto.
        assertEquals("auto", settings.interAd);
        AdConfig f = TagUtils.getAdConfig(activity, "fan");
        assertEquals(Arrays.asList(40, 7, 60), Arrays.asList(f.percent, f.timeout, f.height));
        assertEquals(Arrays.asList("f1", "p1", "b1", "m1", "n1", "o1", "open_ad", "x"),
                Arrays.asList(f.appId, f.interstitialId, f.bannerId, f.mrecId, f.nativeId, f.openAdUnitId, f.adType, f.label));
        assertTrue(f.splashEnabled && f.mustLiveAtStore && f.waitForInit);
        // A unit id the entry leaves out reads as off, as the admob entry's banner id shows.
        assertEquals("off", TagUtils.getAdConfig(activity, "admob").bannerId);

        // Highest weight first; a zero weight and an unknown network stay out.
        assertEquals("admob->fan", TagUtils.adNetworkOrder);
        // The exact input text is expected back under these preference keys, so what is saved is
        // the text as received.
        assertEquals(text, activity.getSharedPreferences("preferenceKeyForJson", Context.MODE_PRIVATE)
                .getString("preferenceKeyDataForJson", null));
    }

    @Test
    public void percentOrderPutsEveryWeightedNetworkInOnce() {
        assertTrue(apply(activity, json("\"ad_network_order\":\"percent_order\"",
                admob("ca-app-pub-1/2", 30), fan("p", 70), "{\"name\":\"fan2\",\"percent\":0}")));
        // The order itself is not fixed by this test, only that it has two entries and no
        // duplicates: admob and fan, with fan2 at percent 0 left out.
        String[] order = TagUtils.adNetworkOrder.split("->");
        assertEquals(2, order.length);
        assertEquals(new HashSet<>(Arrays.asList("admob", "fan")), new HashSet<>(Arrays.asList(order)));
    }

    @Test
    public void settingsWithoutNetworksOrWithAWrongTypeAreRejected() {
        // The rejected inputs are: no ad_network array, a string where interval_interstitial needs
        // a number, a string percent, and text that is not JSON.
        assertFalse(apply(activity, "{\"ads\":{\"settings\":{}}}"));
        assertFalse(apply(activity, json("\"interval_interstitial\":\"often\"", admob("ca-app-pub-1/2", 1))));
        assertFalse(apply(activity, json("", "{\"name\":\"admob\",\"percent\":\"most\"}")));
        assertFalse(apply(activity, "not json"));
    }
}
