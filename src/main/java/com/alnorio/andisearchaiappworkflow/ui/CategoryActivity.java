/*
 * Lists the entries of the Data array in TagUtils.settingsJson whose name_category equals
 * CategoryAdapter.selectedCategory, in a RecyclerView. onCreate sets up a toolbar with a back
 * arrow and always loads a banner into layBanner. It then parses and filters the JSON into items
 * and picks an adapter and layout from AppConfig.categoryActivityListViewMode. In the two
 * native-ad modes the guide adapter is wrapped in a native-ad adapter. The back arrow writes the
 * static MainActivity.showFirstItem before finishing. A JSON error is only logged, and the list is
 * left without an adapter.
 */
package com.alnorio.andisearchaiappworkflow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;

import app.ads2.SwitchAdView;
import app.ads4.AdBaseActivity;
import app.guide.BigGuideAdapter;
import app.guide.CategoryAdapter;
import app.guide.GuideGridAdapter;
import app.guide.SmallGuideAdapter;

import app.ads5.TagUtils;

import nativeads.CachedNativeAdAdapter;
import nativeads.CachedNativeAdBigAdapter;

import app.guide2.AppConfig;

import model.CategoryItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the guide entries whose category equals the one stored in
 * CategoryAdapter.selectedCategory.
 */
public class CategoryActivity extends AdBaseActivity {
    public RecyclerView recyclerView;
    /**
     * Filled only in onCreate, with the matching entries in the order they appear in Data.
     */
    public ArrayList<CategoryItem> items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just been called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This static field is shared with MainActivity and is written before the activity
                // closes.
                MainActivity.showFirstItem = "1";

                finish();
            }
        });
        setTitle(CategoryAdapter.selectedCategory);

        LinearLayout layBanner = findViewById(R.id.layBanner);

        SwitchAdView bannerAd = new SwitchAdView(this, layBanner, "CategoryActivity", -876123);
        bannerAd.loadAd();


        recyclerView = findViewById(R.id.recguide);
        // This lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        // A one-column grid behaves as a vertical list. Only the grid mode below replaces it, with
        // two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        items = new ArrayList<>();

        try {

            // A missing key or a wrong type, at the root or in any entry, throws JSONException.
            // That jumps past everything left in the block, including setAdapter, so entries
            // already collected are never shown.
            JSONObject json = new JSONObject(TagUtils.settingsJson);
            JSONArray data = json.getJSONArray("Data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject entry = data.getJSONObject(i);
                // The match is an exact, case-sensitive String.equals. For example, with
                // selectedCategory "Tips", an entry whose name_category is "tips" is skipped.
                if(entry.getString("name_category").equals(CategoryAdapter.selectedCategory)) {
                    CategoryItem item = new CategoryItem(
                            entry.getInt("id"),
                            entry.getString("name_category"),
                            entry.getString("title"),
                            entry.getString("image"),
                            entry.getString("link"),
                            entry.getString("description")
                    );
                    items.add(item);
                }
            }

            // If categoryActivityListViewMode matches none of the known values, the final branch
            // uses the big layout without native ads.
            RecyclerView.Adapter guideAdapter = null;
            if (AppConfig.categoryActivityListViewMode.equals("big_with_native_ads")) {
                BigGuideAdapter adapter = new BigGuideAdapter(this, items);
                // The flag can only switch hideDescription on. When it is false, the adapter keeps
                // its own default.
                if (AppConfig.hideDescription) {
                    adapter.hideDescription = true;
                }
                // The guide adapter is wrapped rather than replaced. The builder's params carry it
                // into CachedNativeAdBigAdapter, and that wrapper is what the RecyclerView
                // receives.
                CachedNativeAdBigAdapter.BigBuilder builder = CachedNativeAdBigAdapter.BigBuilder.create(adapter);
                // Rows between two native ads in this list.
                builder.params.adInterval = AppConfig.nativeAdInterval;
                builder.setCacheTag("FavoriteFragment");
                guideAdapter = new CachedNativeAdBigAdapter(builder.params);
            } else if (AppConfig.categoryActivityListViewMode.equals("small_with_native_ads")) {
                SmallGuideAdapter adapter = new SmallGuideAdapter(this, items);
                if (AppConfig.hideDescription) {
                    adapter.hideDescription = true;
                }
                CachedNativeAdAdapter.Builder builder = CachedNativeAdAdapter.Builder.create(adapter);
                builder.params.adInterval = AppConfig.nativeAdInterval;
                builder.setCacheTag("FavoriteFragment");
                guideAdapter = new CachedNativeAdAdapter(builder.params);
            } else if (AppConfig.categoryActivityListViewMode.equals("small")) {
                SmallGuideAdapter adapter = new SmallGuideAdapter(this, items);
                if (AppConfig.hideDescription) {
                    adapter.hideDescription = true;
                }
                guideAdapter = adapter;
            } else if (AppConfig.categoryActivityListViewMode.equals("big")) {
                BigGuideAdapter adapter = new BigGuideAdapter(this, items);
                if (AppConfig.hideDescription) {
                    adapter.hideDescription = true;
                }
                guideAdapter = adapter;
            } else if (AppConfig.categoryActivityListViewMode.equals("grid")) {
                // This is the only branch that changes the layout manager, and it does so before
                // any adapter is attached.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                GuideGridAdapter adapter = new GuideGridAdapter(this, items);
                if (AppConfig.hideDescription) {
                    adapter.hideDescription = true;
                }
                guideAdapter = adapter;
            } else {
                BigGuideAdapter adapter = new BigGuideAdapter(this, items);
                if (AppConfig.hideDescription) {
                    adapter.hideDescription = true;
                }
                guideAdapter = adapter;
            }

            // guideAdapter is non-null at this point because every branch above assigns one.
            recyclerView.setAdapter(guideAdapter);
        } catch (JSONException e) {
            // Only the stack trace is printed. The screen stays open with the toolbar and banner
            // and no list content.
            e.printStackTrace();
        }
    }
}
