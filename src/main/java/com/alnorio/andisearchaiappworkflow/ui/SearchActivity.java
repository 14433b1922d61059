/*
 * Lists guides from the "Data" array of TagUtils.settingsJson, restricted to
 * CategoryAdapter.selectedCategory when one is set, and filters them as the user types in the
 * toolbar SearchView. onCreate sets up the RecyclerView and calls loadGuides, which fills guides
 * and installs a GuideListAdapter over it; onQueryTextChange passes each query to that adapter's
 * filter.
 */
package com.alnorio.andisearchaiappworkflow.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;

import app.guide.CategoryAdapter;
import app.guide.GuideListAdapter;
import app.ads4.AdBaseActivity;
import app.ads5.TagUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.CategoryItem;

public class SearchActivity extends AdBaseActivity {

    public RecyclerView recyclerView;
    /**
     * Filled once by loadGuides and handed to the adapter.
     */
    public ArrayList<CategoryItem> guides;
    /**
     * Stays null if parsing fails, and then query changes are ignored.
     */
    public GuideListAdapter guideAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the shared flag before finishing so MainActivity sees "0" when it
                // returns.
                MainActivity.showFirstItem = "0";

                SearchActivity.this.finish();
            }
        });

        // Setup UI
        recyclerView = findViewById(R.id.recguide);

        recyclerView.setHasFixedSize(true);

        // A grid with a span count of 1 lays items out as a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        // Must exist before loadGuides, which only appends to it.
        guides = new ArrayList<>();
        loadGuides();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Expanded at once so the user can type without first tapping the search icon.
        searchItem.expandActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Guards against a query arriving before loadGuides has set the adapter, or after
                // it failed.
                if (guideAdapter != null) {
                    guideAdapter.getFilter().filter(s);
                }

                return false;
            }
        });

        return true;
    }


    public void loadGuides() {

        try {
            final JSONObject json = new JSONObject(TagUtils.settingsJson);
            final JSONArray guidesJson = json.getJSONArray("Data");

            for (int i = 0; i < guidesJson.length(); i++) {
                JSONObject guide = guidesJson.getJSONObject(i);

                // filter nama
                String namaKat = guide.getString("name_category");

                // A null selectedCategory includes every guide; otherwise the name must match
                // exactly, so with "Basics" selected an entry named "basics" is left out.
                if (CategoryAdapter.selectedCategory == null || namaKat.equals(CategoryAdapter.selectedCategory)) {
                    int id = guide.getInt("id");
                    String namaKategori = guide.getString("name_category");
                    String title = guide.getString("title");
                    String image = guide.getString("image");
                    String link = guide.getString("link");
                    String description = guide.getString("description");

                    CategoryItem categoryItem = new CategoryItem(id, namaKategori, title, image, link, description);

                    guides.add(categoryItem);
                }
            }

            // Tetapkan adapter
            guideAdapter = new GuideListAdapter(this, guides);
            // Set only after the loop; a JSONException at any entry skips this, leaving no adapter
            // and nothing listed, even for entries already parsed.
            recyclerView.setAdapter(guideAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
