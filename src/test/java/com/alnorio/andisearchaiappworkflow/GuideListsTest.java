/*
 * Tests the guide lists shown by the tab fragments and CategoryActivity, using the shipped
 * settings changed per test through Settings.load. list() finds the shared recguide RecyclerView,
 * and tap() clicks a row and then idles so the delayed opening runs. The tests check the header
 * and rows of Recent, an empty Data array, rows recycled after the hidden first row, category
 * drill-down, the More and Privacy pages, and which adapter class each list_view_mode setting
 * selects.
 */
package com.alnorio.andisearchaiappworkflow;

import static com.alnorio.andisearchaiappworkflow.Settings.idle;
import static com.alnorio.andisearchaiappworkflow.Settings.load;
import static com.alnorio.andisearchaiappworkflow.Settings.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ads5.TagUtils;
import app.guide.CategoryAdapter;
import com.alnorio.andisearchaiappworkflow.fragmnent.CategoryFragment;
import com.alnorio.andisearchaiappworkflow.fragmnent.FavoriteFragment;
import com.alnorio.andisearchaiappworkflow.fragmnent.MoreFragment;
import com.alnorio.andisearchaiappworkflow.fragmnent.PolicyFragment;
import com.alnorio.andisearchaiappworkflow.fragmnent.RecentFragment;
import com.alnorio.andisearchaiappworkflow.ui.CategoryActivity;
import com.alnorio.andisearchaiappworkflow.ui.DetailsActivity;
import com.alnorio.andisearchaiappworkflow.ui.MainActivity;
import com.alnorio.andisearchaiappworkflow.ui.SplashActivity;
import java.util.function.Supplier;
import model.CategoryItem;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideListsTest {
  private static RecyclerView list(Fragment f) {
    return f.requireView().findViewById(R.id.recguide);
  }

  /**
   * Some row layouts wrap their content in a layGuide card and others do not. The click goes to
   * the card when there is one, otherwise to the row.
   */
  private static void tap(RecyclerView list, int position) {
    View row = list.findViewHolderForAdapterPosition(position).itemView;
    View card = row.findViewById(R.id.layGuide);
    (card != null ? card : row).performClick();
    idle();
  }

  @Test
  public void recentShowsTheFirstGuideOnTopAndOpensIt() throws Exception {
    load();
    RecentFragment recent = show(new RecentFragment());
    assertEquals("Getting started", ((TextView) recent.requireView().findViewById(R.id.txtMainTitle)).getText().toString());
    assertEquals(6, list(recent).getAdapter().getItemCount());
    // The header image opens the first guide, whose id is 1.
    recent.requireView().findViewById(R.id.imgMainImage).performClick();
    idle();
    Intent open = shadowOf(recent.requireActivity()).getNextStartedActivity();
    assertEquals(DetailsActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(1, ((CategoryItem) open.getSerializableExtra("guide")).id);
  }

  @Test
  public void anEmptyGuideListStillOpensTheMainScreenAndRecent() throws Exception {
    load();
    // Empties the Data array in the loaded JSON so that every list below has no guides.
    TagUtils.settingsJson = new JSONObject(TagUtils.settingsJson).put("Data", new JSONArray()).toString();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
    // Setting first to true sends onLoadingFinished down the first-run path, which must cope with
    // no guides to make favourites from.
    splash.getSharedPreferences("MySharedPref", 0).edit().putBoolean("first", true).commit();
    shadowOf(splash).clearNextStartedActivities();
    splash.onLoadingFinished(); // a first run: nothing to pick favourites from
    assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    RecentFragment recent = show(new RecentFragment());
    assertEquals(0, list(recent).getAdapter().getItemCount());
    recent.requireView().findViewById(R.id.imgMainImage).performClick();
    idle();
    // With no guides, a click on the header image starts no activity.
    assertNull(shadowOf(recent.requireActivity()).getNextStartedActivity());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aRowRecycledFromTheHiddenFirstRowShowsItsGuide() throws Exception {
    for (String mode : new String[] {"big", "small"}) {
      load("recent_fragment_list_view_mode", mode);
      // With showFirstItem set to "0", position 0 is bound with its layGuide hidden. Binding
      // position 1 into the same holder must make it visible again in both the big and small
      // modes.
      MainActivity.showFirstItem = "0";
      RecyclerView list = list(show(new RecentFragment()));
      RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
      // Calls the adapter directly instead of laying out the list, so one holder can be bound
      // twice.
      RecyclerView.ViewHolder holder = rows.onCreateViewHolder(list, 0);
      rows.onBindViewHolder(holder, 0);
      assertEquals(View.GONE, holder.itemView.findViewById(R.id.layGuide).getVisibility());
      rows.onBindViewHolder(holder, 1);
      assertEquals(mode, View.VISIBLE, holder.itemView.findViewById(R.id.layGuide).getVisibility());
    }
  }

  @Test
  public void categoryTapListsThatCategorysGuides() throws Exception {
    load();
    CategoryFragment categories = show(new CategoryFragment());
    // Position 1 of the category list is Workflows in the shipped data.
    tap(list(categories), 1);
    Intent open = shadowOf(categories.requireActivity()).getNextStartedActivity();
    assertEquals("Workflows", CategoryAdapter.selectedCategory);
    CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, open).setup().get();
    assertEquals("Workflows", screen.getTitle().toString());
    // Workflows holds three guides, and the first is "Research workflow".
    assertEquals(3, screen.items.size());
    tap(screen.recyclerView, 0);
    CategoryItem guide = (CategoryItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("guide");
    assertEquals("Research workflow", guide.title);
  }

  @Test
  public void moreOpensTheAppLinkAndPrivacyShowsThePolicyPage() throws Exception {
    load();
    MoreFragment more = show(new MoreFragment());
    // More lists three rows, and the first opens a store page as a VIEW intent.
    assertEquals(3, list(more).getAdapter().getItemCount());
    tap(list(more), 0);
    Intent open = shadowOf(more.requireActivity()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=com.example.recipes", open.getDataString());
    PolicyFragment policy = show(new PolicyFragment());
    assertEquals("file:///android_asset/privacy_policy.html",
        shadowOf((android.webkit.WebView) policy.requireView().findViewById(R.id.webPrivacy)).getLastLoadedUrl());
  }

  @Test
  public void eachListModePicksItsAdapter() throws Exception {
    // The last mode, "other", is not one the lists know, so each row of expectations repeats a
    // known adapter for it.
    String[] modes = {"big", "small", "grid", "big_with_native_ads", "small_with_native_ads", "other"};
    // Each row holds a settings key, a fragment factory (null means CategoryActivity's own list)
    // and six expected adapter class names in the order of modes.
    Object[][] screens = {
      {"recent_fragment_list_view_mode", (Supplier<Fragment>) RecentFragment::new,
        "PlainGuideAdapter GuideListAdapter SkipFirstGridAdapter CachedNativeAdBigAdapter CachedNativeAdAdapter PlainGuideAdapter"},
      {"favorite_fragment_list_view_mode", (Supplier<Fragment>) FavoriteFragment::new,
        "BigGuideAdapter SmallGuideAdapter GuideGridAdapter CachedNativeAdBigAdapter CachedNativeAdAdapter BigGuideAdapter"},
      {"category_fragment_list_view_mode", (Supplier<Fragment>) CategoryFragment::new,
        "BigCategoryAdapter SmallCategoryAdapter CategoryAdapter CachedNativeAdBigAdapter CachedNativeAdAdapter CategoryAdapter"},
      {"category_activity_list_view_mode", null,
        "BigGuideAdapter SmallGuideAdapter GuideGridAdapter CachedNativeAdBigAdapter CachedNativeAdAdapter BigGuideAdapter"},
    };
    for (Object[] screen : screens) {
      String[] expected = ((String) screen[2]).split(" ");
      for (int i = 0; i < modes.length; i++) {
        // Each load starts again from the shipped JSON, so only this one key differs from it.
        load(screen[0], modes[i]);
        RecyclerView list = screen[1] == null
            ? Robolectric.buildActivity(CategoryActivity.class).setup().get().recyclerView
            : list(show(((Supplier<Fragment>) screen[1]).get()));
        // The message names the key and the mode, so a failure shows which combination broke.
        assertEquals(screen[0] + " " + modes[i], expected[i], list.getAdapter().getClass().getSimpleName());
      }
    }
  }
}
