/*
 * Tests the adapters that wrap a seven-row content adapter and insert ad rows. Each test clears
 * the static CachedAdRegistry, applies settings for one admob network to a blank activity, and
 * builds an adapter from a Builder around the rows. It then checks item counts, the content
 * indices that are bound and clicked, which view sits in the R.id.layAds slot, and how cached ads
 * move between lists or holders.
 */
package nativeads;

import static app.ads.AdTestSupport.apply;
import static app.ads.AdTestSupport.json;
import static app.ads.AdTestSupport.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adcache.CachedAdRegistry;
import com.alnorio.andisearchaiappworkflow.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import id.dalvaro.khanza.core.activity.BlankActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Native ads in lists: the wrappers the list screens put around their guide adapters. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdListTest {
    private final Activity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();
    /**
     * Content indices exactly as the wrapped adapter receives them, showing how wrapper positions
     * map back to content rows.
     */
    private final List<Integer> bound = new ArrayList<>();
    private final List<Integer> clicked = new ArrayList<>();

    /** Seven content rows, as a guide adapter binds them. */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        public int getItemCount() {
            return 7;
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
            bound.add(index);
            // The index is captured at bind time, so a click proves which content row a wrapper
            // position was bound to.
            holder.itemView.setOnClickListener(v -> clicked.add(index));
        }
    };

    /**
     * Sets a real RecyclerView as the activity's content and idles the main looper for a second,
     * so that layout, binding and any posted ad work run before the assertions.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so asking
     * for such a position throws here.
     */
    private static ViewGroup adSlot(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layAds);
    }

    @Test
    public void anAdRowFollowsEveryIntervalOfContentRowsBoundAndClickedThroughTheWrappedAdapter() {
        CachedAdRegistry.cachedAds.clear();
        apply(activity, json("", network("admob", 100, "off", "off", "ca-app-pub-1/3")));
        CachedNativeAdAdapter.Builder builder = CachedNativeAdAdapter.Builder.create(rows);
        // With an interval of 3, positions 0-2 are content 0-2, 3 is an ad, 4-6 are content 3-5, 7
        // is an ad and 8 is content 6, which gives 7 + 2 = 9 items. So a click on position 8
        // reaches content 6 and a click on position 4 reaches content 3.
        builder.params.adInterval = 3;
        RecyclerView list = show(new CachedNativeAdAdapter(builder.params));

        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6), bound);
        assertTrue(adSlot(list, 3).getChildAt(0) instanceof NativeAdView);
        assertTrue(adSlot(list, 7).getChildAt(0) instanceof NativeAdView);
        list.findViewHolderForAdapterPosition(8).itemView.performClick();
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(List.of(6, 3), clicked);
    }

    @Test
    public void theCacheHandsALoadedAdToTheNextListWithTheSameTag() {
        CachedAdRegistry.cachedAds.clear();
        // With switch ads limited to only_banner, the big adapter's ad row at position 4 holds a
        // container whose single child is a banner AdView.
        apply(activity, json("\"use_switch_ads\":true,\"enable_cached_ad\":true,\"switch_ads_type\":\"only_banner\"",
                network("admob", 100, "off", "ca-app-pub-1/2", "off")));
        CachedNativeAdBigAdapter.BigBuilder first = CachedNativeAdBigAdapter.BigBuilder.create(rows);
        first.setCacheTag("RecentFragment");
        ViewGroup firstSlot = adSlot(show(new CachedNativeAdBigAdapter(first.params)), 4);
        ViewGroup ad = (ViewGroup) firstSlot.getChildAt(0);
        assertTrue(ad.getChildAt(0) instanceof AdView);

        CachedNativeAdBigAdapter.BigBuilder second = CachedNativeAdBigAdapter.BigBuilder.create(rows);
        // The same cache tag makes the second list receive the very same container object. It is
        // moved out of the first slot, which is left empty, rather than copied.
        second.setCacheTag("RecentFragment");
        ViewGroup secondSlot = adSlot(show(new CachedNativeAdBigAdapter(second.params)), 4);
        assertSame(ad, secondSlot.getChildAt(0));
        assertEquals(1, ad.getChildCount());
        assertEquals(0, firstSlot.getChildCount());
    }

    @Test
    public void aRecycledHolderKeepsItsNewAdWhenItsOldSlotIsBoundElsewhere() {
        // Runs the same check with caching alone and then with switch ads plus caching.
        for (String settings : new String[] {"\"enable_cached_ad\":true", "\"use_switch_ads\":true,\"enable_cached_ad\":true"}) {
            CachedAdRegistry.cachedAds.clear();
            apply(activity, json(settings, network("admob", 100, "ca-app-pub-1/1", "off", "ca-app-pub-1/3")));
            CachedNativeAdAdapter.Builder builder = CachedNativeAdAdapter.Builder.create(rows);
            builder.params.adInterval = 3;
            CachedNativeAdAdapter adapter = new CachedNativeAdAdapter(builder.params);
            // There are two holders of the ad view type. The first is bound at 3 and then rebound
            // at 7, as recycling would do, and binding the second to 3 must not pull the ad of 7
            // out of the first holder's slot.
            RecyclerView.ViewHolder first = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(3));
            RecyclerView.ViewHolder second = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(3));
            adapter.onBindViewHolder(first, 3);
            adapter.onBindViewHolder(first, 7);
            ViewGroup firstSlot = first.itemView.findViewById(R.id.layAds);
            View adOf7 = firstSlot.getChildAt(0);
            adapter.onBindViewHolder(second, 3);
            assertSame(adOf7, firstSlot.getChildAt(0));
        }
    }

    @Test
    public void aCachedAdThatFailsRefreshesItsRowEmpty() {
        CachedAdRegistry.cachedAds.clear();
        apply(activity, json("\"enable_cached_ad\":true", network("admob", 100, "off", "off", "not-an-admob-id")));
        CachedNativeAdAdapter.Builder builder = CachedNativeAdAdapter.Builder.create(rows);
        RecyclerView list = show(new CachedNativeAdAdapter(builder.params));
        // The failed load asked for a refresh; the rebind found the entry failed and left the slot empty.
        assertEquals(0, adSlot(list, 4).getChildCount());
        // The key joins the prefix, the ad position 4 and the adapter's class name; after the load
        // error the entry stays registered and is marked failed.
        assertNotEquals(null, CachedAdRegistry.get("cached_adapter_4CachedNativeAdAdapter"));
        assertTrue(CachedAdRegistry.get("cached_adapter_4CachedNativeAdAdapter").failed);
    }
}
