/*
 * Hosts the main tabbed screen: it picks a layout from AppConfig.navigationMode, optionally shows
 * a banner ad, and builds a ViewPager of fragments whose set depends on the AppConfig category and
 * more-apps flags. tabTitles, fragments and the TabStyler tabs are built by two parallel four-way
 * branches that must keep the same order, since page i shows fragments.get(i) with tabTitles[i]
 * and tabColors[i]. It also owns the static showFirstItem flag that other screens set to "1" and
 * onResume resets, and an options menu for share, rate, search and exit.
 */
package com.alnorio.andisearchaiappworkflow.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alnorio.andisearchaiappworkflow.R;
import com.alnorio.andisearchaiappworkflow.fragmnent.CategoryFragment;
import com.alnorio.andisearchaiappworkflow.fragmnent.FavoriteFragment;
import com.alnorio.andisearchaiappworkflow.fragmnent.MoreFragment;
import com.alnorio.andisearchaiappworkflow.fragmnent.PolicyFragment;
import com.alnorio.andisearchaiappworkflow.fragmnent.RecentFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.ads4.ExitDialogActivity;
import app.ads2.SwitchAdView;
import app.guide.CategoryAdapter;
import app.guide2.AppConfig;
import app.guide2.TabStyler;

public class MainActivity extends ExitDialogActivity {

    /**
     * Set to "1" by DetailsActivity before opening a category and by the search menu item here;
     * onResume and SearchActivity's back button reset it to "0".
     */
    public  static String showFirstItem = "0";
    public TabStyler tabStyler;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles;

    /**
     * Color resources indexed by tab position; five entries cover the largest tab set and smaller
     * sets use the first three or four, e.g. with both flags "0" the Recent, Favorite and Privacy
     * Policy tabs get home, clock and folder.
     */
    public int[] tabColors = new int[]{
            R.color.home,
            R.color.clock,
            R.color.folder,
            R.color.menu,
            R.color.gnt_ad_green
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any navigationMode other than "tab_layout_bottom" uses the top-tab layout.
        setContentView(AppConfig.navigationMode.equals("tab_layout_bottom") ? R.layout.activity_main : R.layout.activity_main_tab_top);

        // With banner ads off, the container is set to GONE so it takes no space.
        if (AppConfig.enableBannerAds) {
            LinearLayout bannerContainer = findViewById(R.id.wadahIklanMain);
            SwitchAdView ad = new SwitchAdView(this, bannerContainer, "MainActivity", -876123);
            ad.loadAd();
        } else {

            findViewById(R.id.wadahIklanMain).setVisibility(View.GONE);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));

        // Flags are compared as the strings "1" and "0"; any other value matches no branch,
        // leaving tabTitles null and fragments empty, so the pager has no pages.
        if (AppConfig.enableCategory.equals("1") & AppConfig.enableMoreApp.equals("1")) {
            tabTitles = new String[]{
                    "Recent",
                    "Category",
                    "Favorite",
                    "More",
                    "Privacy Policy",
            };
            fragments.add(new RecentFragment());
            fragments.add(new CategoryFragment());
            fragments.add(new FavoriteFragment());
            fragments.add(new MoreFragment());
            fragments.add(new PolicyFragment());
        } else if (AppConfig.enableCategory.equals("1") & AppConfig.enableMoreApp.equals("0")) {
            tabTitles = new String[]{
                    "Recent",
                    "Category",
                    "Favorite",
                    "Privacy Policy",
            };
            fragments.add(new RecentFragment());
            fragments.add(new CategoryFragment());
            fragments.add(new FavoriteFragment());
            fragments.add(new PolicyFragment());
        } else if (AppConfig.enableCategory.equals("0") & AppConfig.enableMoreApp.equals("1")) {
            tabTitles = new String[]{
                    "Recent",
                    "Favorite",
                    "More",
                    "Privacy Policy",
            };
            fragments.add(new RecentFragment());
            fragments.add(new FavoriteFragment());
            fragments.add(new MoreFragment());
            fragments.add(new PolicyFragment());
        } else if (AppConfig.enableCategory.equals("0") & AppConfig.enableMoreApp.equals("0")) {
            tabTitles = new String[]{
                    "Recent",
                    "Favorite",
                    "Privacy Policy",
            };
            fragments.add(new RecentFragment());
            fragments.add(new FavoriteFragment());
            fragments.add(new PolicyFragment());
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        // Serves the instances already built in fragments, so the page count always follows that
        // list's size.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        tabStyler = new TabStyler(tabLayout);

        // Must mirror the branches above; e.g. with categories on and more-apps off, the fourth
        // tab gets the privacy icon and tabColors[3], not the fifth color.
        if (AppConfig.enableCategory.equals("1") & AppConfig.enableMoreApp.equals("1")) {
            tabStyler.addTab(tabTitles[0], R.drawable.ic_baseline_list_24, tabColors[0]);
            tabStyler.addTab(tabTitles[1], R.drawable.ic_baseline_category_24, tabColors[1]);
            tabStyler.addTab(tabTitles[2], R.drawable.ic_baseline_favorite_24, tabColors[2]);
            tabStyler.addTab(tabTitles[3], R.drawable.ic_baseline_apps_24, tabColors[3]);
            tabStyler.addTab(tabTitles[4], R.drawable.ic_baseline_privacy_tip_24, tabColors[4]);
        } else if (AppConfig.enableCategory.equals("1") & AppConfig.enableMoreApp.equals("0")) {
            tabStyler.addTab(tabTitles[0], R.drawable.ic_baseline_list_24, tabColors[0]);
            tabStyler.addTab(tabTitles[1], R.drawable.ic_baseline_category_24, tabColors[1]);
            tabStyler.addTab(tabTitles[2], R.drawable.ic_baseline_favorite_24, tabColors[2]);
            tabStyler.addTab(tabTitles[3], R.drawable.ic_baseline_privacy_tip_24, tabColors[3]);
        } else if (AppConfig.enableCategory.equals("0") & AppConfig.enableMoreApp.equals("1")) {
            tabStyler.addTab(tabTitles[0], R.drawable.ic_baseline_list_24, tabColors[0]);
            tabStyler.addTab(tabTitles[1], R.drawable.ic_baseline_favorite_24, tabColors[1]);
            tabStyler.addTab(tabTitles[2], R.drawable.ic_baseline_apps_24, tabColors[2]);
            tabStyler.addTab(tabTitles[3], R.drawable.ic_baseline_privacy_tip_24, tabColors[3]);
        } else if (AppConfig.enableCategory.equals("0") & AppConfig.enableMoreApp.equals("0")) {
            tabStyler.addTab(tabTitles[0], R.drawable.ic_baseline_list_24, tabColors[0]);
            tabStyler.addTab(tabTitles[1], R.drawable.ic_baseline_favorite_24, tabColors[1]);
            tabStyler.addTab(tabTitles[2], R.drawable.ic_baseline_privacy_tip_24, tabColors[2]);
        }

        tabStyler.unselectedColor = Color.BLACK;
        tabStyler.applySelection(0);

        // Registered last so TabStyler receives each page change after its initial selection is
        // applied.
        viewPager.addOnPageChangeListener(tabStyler);
    }

    @Override
    public void onResume() {
        // Reset each time this screen becomes visible again, e.g. on returning from a category or
        // from search.
        showFirstItem = "0";
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menu_share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Shares plain text made of the shareit string and a store listing URL built from this
            // package name.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) + " https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            return true;

        } else if (id == R.id.menu_rate) {

            // Opens the store listing for this package and also finishes this activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
            finish();
            return true;

        } else if (id == R.id.menu_search) {

            // Set to "1" before leaving, like DetailsActivity does; onResume puts it back to "0"
            // on return.
            showFirstItem = "1";
            // The main menu searches every guide, not the category opened last.
            CategoryAdapter.selectedCategory = null;
            startActivity(new Intent(getBaseContext(), SearchActivity.class));
            return true;

        } else if (id == R.id.menu_exit) {

            // finish is followed by System.exit(0), which ends the whole process.
            finish();
            System.exit(0);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 17326 are handled; result code 1 is reported with the
        // in-app update failure text and any other result code is ignored.
        if (requestCode == 17326) {
            switch (resultCode) {
                case RESULT_OK:
                    Log.d("RESULT_OK  :", "" + resultCode);
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_CANCELED  :", "" + resultCode);
                    break;
                case 1:
                    Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                    break;

            }
        }

    }
}
