/*
 * Builds the main screen around a navigation drawer. It shows or collapses the banner ad
 * container, installs the toolbar as the action bar, and picks one of four drawer menus with a
 * matching navigation graph from the string flags AppConfig.enableCategory and
 * AppConfig.enableMoreApp. The menu, graph and appBarConfiguration must all be set before the
 * NavigationUI calls at the end of onCreate, which tie the action bar and the drawer items to
 * navController. onSupportNavigateUp reuses the same configuration.
 */
package com.alnorio.andisearchaiappworkflow.newui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.alnorio.andisearchaiappworkflow.R;
import com.google.android.material.navigation.NavigationView;

import app.ads2.SwitchAdView;
import app.ads4.ExitDialogActivity;
import app.guide2.AppConfig;

public class MainNavDrawerActivity extends ExitDialogActivity {

    /**
     * Built in onCreate from whichever menu variant is chosen, and read again by
     * onSupportNavigateUp. It stays null until onCreate has run.
     */
    public AppBarConfiguration appBarConfiguration;
    public NavController navController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_nav_drawer);

        // With banner ads off, the container is set to GONE so that it takes no layout space.
        if (AppConfig.enableBannerAds) {
            SwitchAdView bannerAd = new SwitchAdView(this, findViewById(R.id.wadahIklanMain), "MainActivity", -876123);
            bannerAd.loadAd();
        } else {
            findViewById(R.id.wadahIklanMain).setVisibility(View.GONE);
        }

        Toolbar toolbar = findViewById(R.id.toolbarse);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view_satu);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.


        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main_activity_nav_drawer_satu);

        // The flags are compared as the strings "1" and "0". For example, enableCategory "1" with
        // enableMoreApp "0" selects the dua menu and graph, whose top-level set leaves out
        // nav_more.
        if(AppConfig.enableCategory.equals("1") & AppConfig.enableMoreApp.equals("1")){
            // inflateMenu adds to the existing menu, so clearing it first keeps items from the
            // layout's default menu from staying beside the inflated ones.
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_nav_drawer_drawer_satu);
            appBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.nav_recent, R.id.nav_category, R.id.nav_favorite, R.id.nav_more, R.id.nav_privacy)
                    .setOpenableLayout(drawer)
                    .build();
            // setGraph installs the graph and moves to its start destination. Menu and graph are
            // paired so that each drawer item ID resolves to a destination in that graph.
            navController.setGraph(R.navigation.mobile_navigation_satu);
        }else if(AppConfig.enableCategory.equals("1") & AppConfig.enableMoreApp.equals("0")){
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_nav_drawer_drawer_dua);
            appBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.nav_recent, R.id.nav_category, R.id.nav_favorite, R.id.nav_privacy)
                    .setOpenableLayout(drawer)
                    .build();
            navController.setGraph(R.navigation.mobile_navigation_dua);
        }else if(AppConfig.enableCategory.equals("0") & AppConfig.enableMoreApp.equals("1")){
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_nav_drawer_drawer_tiga);
            appBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.nav_recent, R.id.nav_favorite, R.id.nav_more, R.id.nav_privacy)
                    .setOpenableLayout(drawer)
                    .build();
            navController.setGraph(R.navigation.mobile_navigation_tiga);
        }else{
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_nav_drawer_drawer_empat);
            appBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.nav_recent, R.id.nav_favorite, R.id.nav_privacy)
                    .setOpenableLayout(drawer)
                    .build();
            navController.setGraph(R.navigation.mobile_navigation_empat);
        }


        // This runs after the branch so that the graph and the top-level set already exist. The
        // toolbar title then follows each destination's label.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // On a top-level destination, navigateUp opens the drawer because it was given as the
        // openable layout. Elsewhere it pops the back stack, and only if that does nothing does
        // the superclass handle Up.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
