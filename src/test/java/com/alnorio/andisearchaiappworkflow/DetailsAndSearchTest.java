/*
 * Tests DetailsActivity and SearchActivity against the shipped settings JSON loaded by
 * Settings.load. guide(i) rebuilds a CategoryItem from entry i of the Data array and passes it as
 * the "guide" extra. The details screen picks how to show a guide from its link: it renders an
 * HTML body, loads an asset page, or finishes and opens a category. Favourites set on one instance
 * must survive into later instances and appear in FavoriteFragment. Search filtering runs on its
 * own thread, so awaitCount polls while idling the looper.
 */
package com.alnorio.andisearchaiappworkflow;

import static com.alnorio.andisearchaiappworkflow.Settings.idle;
import static com.alnorio.andisearchaiappworkflow.Settings.load;
import static com.alnorio.andisearchaiappworkflow.Settings.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.guide.CategoryAdapter;
import app.guide.GuideFilter;
import com.alnorio.andisearchaiappworkflow.fragmnent.FavoriteFragment;
import com.alnorio.andisearchaiappworkflow.ui.CategoryActivity;
import com.alnorio.andisearchaiappworkflow.ui.DetailsActivity;
import com.alnorio.andisearchaiappworkflow.ui.SearchActivity;
import model.CategoryItem;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailsAndSearchTest {
  /** Guide i of the shipped JSON, as a list builds it. */
  private static CategoryItem guide(int i) throws Exception {
    // Indices follow the shipped array order. The assertions rely on that file: 0 is an HTML
    // guide, 4 has a category link and 5 points at an asset page.
    JSONObject g = Settings.shipped().getJSONArray("Data").getJSONObject(i);
    return new CategoryItem(g.getInt("id"), g.getString("name_category"), g.getString("title"),
        g.getString("image"), g.getString("link"), g.getString("description"));
  }

  private static ActivityController<DetailsActivity> details(CategoryItem guide) {
    Intent intent = new Intent().putExtra("guide", guide);
    return Robolectric.buildActivity(DetailsActivity.class, intent).setup();
  }

  @Test
  public void detailsShowTheGuideByItsLinkKind() throws Exception {
    load();
    DetailsActivity html = details(guide(0)).get();
    assertEquals("Getting started", html.getTitle().toString());
    // Guide 0 is loaded as data with a base URL, and the HTML contains its title as a heading.
    assertTrue(shadowOf(html.webView).getLastLoadDataWithBaseURL().data.contains("<h2>Getting started</h2>"));
    DetailsActivity page = details(guide(5)).get();
    assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page.webView).getLastLoadedUrl());
  }

  @Test
  public void categoryLinkOpensThatCategoryInstead() throws Exception {
    load();
    DetailsActivity redirect = details(guide(4)).get();
    // A guide whose link names a category finishes its details screen at once, starts
    // CategoryActivity and sets the static CategoryAdapter.selectedCategory.
    assertTrue(redirect.isFinishing());
    Intent open = shadowOf(redirect).getNextStartedActivity();
    assertEquals(CategoryActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("Workflows", CategoryAdapter.selectedCategory);
  }

  @Test
  public void favoriteToggleLastsAcrossRestarts() throws Exception {
    load();
    ActivityController<DetailsActivity> first = details(guide(2));
    first.get().imageFav.performClick();
    // Destroying the first instance makes the second read the stored favourite state. The tag
    // "red" marks a favourite and "gray" a non-favourite.
    first.pause().stop().destroy();
    DetailsActivity again = details(guide(2)).get();
    assertEquals("red", again.imageFav.getTag());
    RecyclerView favorites = show(new FavoriteFragment()).requireView().findViewById(R.id.recguide);
    assertEquals(1, favorites.getAdapter().getItemCount());
    again.imageFav.performClick();
    assertEquals("gray", details(guide(2)).get().imageFav.getTag());
  }

  @Test
  public void searchListsEveryGuideAndFiltersAsTyped() throws Exception {
    load();
    // Clears the static category left by earlier tests so that search starts with all six guides.
    CategoryAdapter.selectedCategory = null;
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    assertEquals(6, search.guideAdapter.getItemCount());
    idle();
    Toolbar bar = search.findViewById(R.id.toolbar);
    SearchView field = (SearchView) bar.getMenu().findItem(R.id.search).getActionView();
    // Matching ignores case: "WRITING" leaves 1 guide and "workflow" leaves 3 in the shipped data.
    field.setQuery("WRITING", false);
    awaitCount(search, 1);
    field.setQuery("workflow", false);
    awaitCount(search, 3);
    // Filtering (on the filter's own thread) leaves the shown list alone until the result is published.
    ((GuideFilter) search.guideAdapter.getFilter()).performFiltering("writing");
    assertEquals(3, search.guideAdapter.getItemCount());
  }

  /** The filter runs on its own thread and publishes on the main thread. */
  private static void awaitCount(SearchActivity search, int count) throws InterruptedException {
    // Polls up to 200 times at 10 ms each, about two seconds, running the looper every time. The
    // assert afterwards turns a timeout into a clear failure.
    for (int i = 0; i < 200 && search.guideAdapter.getItemCount() != count; i++) {
      Thread.sleep(10);
      idle();
    }
    assertEquals(count, search.guideAdapter.getItemCount());
  }
}
