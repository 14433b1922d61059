/*
 * Tests the two main layouts built from the shipped settings. MainActivity shows a tab bar with a
 * ViewPager, a menu and a banner container. MainNavDrawerActivity shows a navigation drawer with a
 * NavController. The enable_category and enable_more_app flags each add one destination, and
 * navigation_mode places the tabs above or below the pager. Each case reloads the settings before
 * building a new activity.
 */
package com.alnorio.andisearchaiappworkflow;

import static com.alnorio.andisearchaiappworkflow.Settings.idle;
import static com.alnorio.andisearchaiappworkflow.Settings.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;
import com.alnorio.andisearchaiappworkflow.fragmnent.FavoriteFragment;
import com.alnorio.andisearchaiappworkflow.fragmnent.RecentFragment;
import com.alnorio.andisearchaiappworkflow.newui.MainNavDrawerActivity;
import com.alnorio.andisearchaiappworkflow.ui.MainActivity;
import com.alnorio.andisearchaiappworkflow.ui.SearchActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
  @Test
  public void mainScreenShowsTabsPagesAndMenu() throws Exception {
    load();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    TabLayout tabs = main.findViewById(R.id.tabLayout);
    ViewPager pager = main.findViewById(R.id.viewPager);
    // The shipped flags give five tabs.
    assertEquals(5, tabs.getTabCount());
    pager.setCurrentItem(2);
    idle();
    TextView selected = tabs.getTabAt(2).getCustomView().findViewById(R.id.tabTextView);
    assertEquals("Favorite", selected.getText().toString());
    // The unselected first tab hides its text, while the selected third tab shows "Favorite".
    assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.tabTextView).getVisibility());
    assertTrue(main.getSupportFragmentManager().getFragments().get(2) instanceof FavoriteFragment);

    shadowOf(main).clickMenuItem(R.id.menu_share);
    Intent share = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + main.getPackageName()));
    shadowOf(main).clickMenuItem(R.id.menu_search);
    assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    shadowOf(main).clickMenuItem(R.id.menu_rate);
    assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    // After the three menu items, the activity is finishing, which is checked only after Rate was
    // clicked.
    assertTrue(main.isFinishing());
  }

  @Test
  public void flagPairsChooseTheTabsAndNavigationModeTheirPlace() throws Exception {
    // Columns are enable_category, enable_more_app (also used as enable_banner_ads),
    // navigation_mode and the expected tab titles. Recent, Favorite and Privacy Policy are always
    // present, and each flag adds Category or More.
    Object[][] cases = {
      {true, true, "tab_layout_bottom", "[Recent, Category, Favorite, More, Privacy Policy]"},
      {true, false, "tab_layout_top", "[Recent, Category, Favorite, Privacy Policy]"},
      {false, true, "tab_layout_bottom", "[Recent, Favorite, More, Privacy Policy]"},
      {false, false, "tab_layout_top", "[Recent, Favorite, Privacy Policy]"},
    };
    for (Object[] c : cases) {
      load("enable_category", c[0], "enable_more_app", c[1], "navigation_mode", c[2], "enable_banner_ads", c[1]);
      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      assertEquals(c[3], main.tabStyler.titles.toString());
      // The banner container is visible exactly when enable_banner_ads is true.
      assertEquals(c[1], main.findViewById(R.id.wadahIklanMain).getVisibility() != View.GONE);
      ViewGroup column = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
      // The tabs count as below the pager when the tab layout has a higher child index in the same
      // parent.
      boolean tabsBelow = column.indexOfChild(main.findViewById(R.id.tabLayout)) > column.indexOfChild(main.findViewById(R.id.viewPager));
      assertEquals(c[2].equals("tab_layout_bottom"), tabsBelow);
    }
  }

  @Test
  public void drawerOffersTheFlaggedDestinations() throws Exception {
    // Columns are enable_category, enable_more_app and the expected size of both the drawer menu
    // and the nav graph. The size is three plus one for each flag that is on, for example true and
    // false gives 4.
    Object[][] cases = {
      {true, true, 5}, {true, false, 4}, {false, true, 4}, {false, false, 3},
    };
    for (Object[] c : cases) {
      load("navigation_mode", "navigation_drawer", "enable_category", c[0], "enable_more_app", c[1]);
      MainNavDrawerActivity drawer = Robolectric.buildActivity(MainNavDrawerActivity.class).setup().get();
      idle();
      Menu menu = ((NavigationView) drawer.findViewById(R.id.nav_view_satu)).getMenu();
      assertEquals(c[2], menu.size());
      assertEquals(c[0], menu.findItem(R.id.nav_category) != null);
      assertEquals(c[1], menu.findItem(R.id.nav_more) != null);
      NavController nav = drawer.navController;
      assertEquals(c[2], nav.getGraph().getNodes().size());
      // The graph starts at the Recent destination, so its fragment is the host's primary
      // fragment.
      assertEquals(R.id.nav_recent, nav.getCurrentDestination().getId());
      NavHostFragment host = (NavHostFragment) drawer.getSupportFragmentManager()
          .findFragmentById(R.id.nav_host_fragment_content_main_activity_nav_drawer_satu);
      assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RecentFragment);
      // Selects the Favorite drawer item the way a tap would. After idling, the host shows
      // FavoriteFragment.
      menu.performIdentifierAction(R.id.nav_favorite, 0);
      idle();
      Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
      assertTrue(shown instanceof FavoriteFragment);
    }
  }
}
