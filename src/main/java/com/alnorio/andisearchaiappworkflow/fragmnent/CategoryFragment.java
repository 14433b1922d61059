/*
 * Builds the category screen: onCreateView inflates the layout, hides the ads container, reads the
 * "Categories" array of the settings JSON held in TagUtils.settingsJson into a list of Category
 * objects, then picks an adapter from AppConfig.categoryFragmentListViewMode. The two ad modes
 * wrap a small or big category adapter in a caching native-ad adapter, while "grid" and any
 * unrecognised mode swap the default one-column layout for two columns. The list is rebuilt from
 * the JSON each time the view is created.
 */
package com.alnorio.andisearchaiappworkflow.fragmnent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;

import app.guide2.AppConfig;

import app.ads5.TagUtils;

import app.guide.BigCategoryAdapter;
import app.guide.CategoryAdapter;
import app.guide.SmallCategoryAdapter;

import java.util.ArrayList;

import model.Category;

import nativeads.CachedNativeAdAdapter;
import nativeads.CachedNativeAdBigAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Filled in onCreateView from the JSON, in array order; it holds only the entries parsed
     * before any JSONException.
     */
    public ArrayList<Category> categories;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_category, container, false);
        // The ads container in this layout is hidden before any adapter is chosen, whatever the
        // list mode.
        mainView.findViewById(R.id.wadahAdsCategoryFragment).setVisibility(View.GONE);
        recyclerView = mainView.findViewById(R.id.recguide);

        // Declares that item changes do not alter the RecyclerView's own size, so it can skip
        // measuring itself again on each change.
        recyclerView.setHasFixedSize(true);

        // Default single-column layout; the "grid" and fallback branches below replace it with two
        // columns.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        categories = new ArrayList<>();
        // Any missing key or wrong type throws JSONException, which ends the loop and skips the
        // adapter setup: if the third entry lacks "image", two categories are parsed but no
        // adapter is set, so the list shows nothing.
        try {

            JSONObject json = new JSONObject(TagUtils.settingsJson);
            JSONArray jsonArray = json.getJSONArray("Categories");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // The "id" key must be present and numeric, or getInt throws and parsing stops
                // here.
                int id = obj.getInt("id");
                String nameCategory = obj.getString("name_category");
                String imageCategory = obj.getString("image");

                final Category category = new Category(nameCategory, imageCategory);

                categories.add(category);

            }

            // The mode is matched with String.equals, so comparisons are exact and case-sensitive:
            // "Grid" matches no branch and takes the fallback.
            RecyclerView.Adapter<RecyclerView.ViewHolder> categoryAdapter;
            if (AppConfig.categoryFragmentListViewMode.equals("big_with_native_ads")) {
                CachedNativeAdBigAdapter.BigBuilder builder = CachedNativeAdBigAdapter.BigBuilder.create(new BigCategoryAdapter(requireContext(), categories));
                // The ad interval comes from AppConfig and is set on the builder's params before
                // the ad adapter is built from those params.
                builder.params.adInterval = AppConfig.nativeAdInterval;
                builder.setCacheTag("RecentFragment");
                categoryAdapter = new CachedNativeAdBigAdapter(builder.params);
            } else if (AppConfig.categoryFragmentListViewMode.equals("small_with_native_ads")) {
                CachedNativeAdAdapter.Builder builder = CachedNativeAdAdapter.Builder.create(new SmallCategoryAdapter(requireContext(), categories));
                builder.params.adInterval = AppConfig.nativeAdInterval;
                builder.setCacheTag("RecentFragment");
                categoryAdapter = new CachedNativeAdAdapter(builder.params);
            } else if (AppConfig.categoryFragmentListViewMode.equals("small")) {
                categoryAdapter = new SmallCategoryAdapter(requireContext(), categories);
            } else if (AppConfig.categoryFragmentListViewMode.equals("big")) {
                categoryAdapter = new BigCategoryAdapter(requireContext(), categories);
            } else if (AppConfig.categoryFragmentListViewMode.equals("grid")) {
                GridLayoutManager layoutManager2 = new GridLayoutManager(requireActivity(), 2);
                recyclerView.setLayoutManager(layoutManager2);
                categoryAdapter = new CategoryAdapter(requireContext(), categories);
            } else {
                GridLayoutManager layoutManager2 = new GridLayoutManager(requireActivity(), 2);
                recyclerView.setLayoutManager(layoutManager2);
                categoryAdapter = new CategoryAdapter(requireContext(), categories);
            }

            recyclerView.setAdapter(categoryAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        requireActivity();

        return mainView;
    }
}
