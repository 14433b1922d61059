/*
 * Builds the recent-guides screen: onCreateView parses the "Data" array of the settings JSON into
 * CategoryItem guides, publishes the same items into the shared AppConfig.allGuides, and shows
 * them through an adapter picked by AppConfig.recentListViewMode. The first guide also fills a
 * header of image, title and description. Tapping the header image runs the ad flow through
 * AdHelper and, when it finishes, opens DetailsActivity for that first guide. The ad modes wrap a
 * guide adapter in a caching native-ad adapter, only "grid" uses two columns, and any other mode
 * uses the plain single-column adapter.
 */
package com.alnorio.andisearchaiappworkflow.fragmnent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;

import com.alnorio.andisearchaiappworkflow.R;
import com.alnorio.andisearchaiappworkflow.ui.DetailsActivity;

import app.guide2.AppConfig;

import app.ads5.TagUtils;

import app.guide.GuideListAdapter;
import app.guide.PlainGuideAdapter;
import app.guide.SkipFirstGridAdapter;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

import model.CategoryItem;

import nativeads.CachedNativeAdAdapter;
import nativeads.CachedNativeAdBigAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentFragment extends Fragment {

    public FragmentActivity activity;
    public RecyclerView recyclerView;
    /**
     * Guides in JSON order; index 0 feeds both the header views and the header's click target.
     */
    public ArrayList<CategoryItem> guides;

    /**
     * Header views, filled once from guides.get(0) in onCreateView.
     */
    public ImageView mainImage;
    public TextView mainTitle;
    public TextView mainDescription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_recent, container, false);

        recyclerView = mainView.findViewById(R.id.recguide);
        mainImage = mainView.findViewById(R.id.imgMainImage);
        mainDescription = mainView.findViewById(R.id.txtMainDescription);
        mainTitle = mainView.findViewById(R.id.txtMainTitle);

        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);

        guides = new ArrayList<>();
        activity = requireActivity();

        try {

            JSONObject json = new JSONObject(TagUtils.settingsJson);
            JSONArray jsonArray = json.getJSONArray("Data");

            // AppConfig.allGuides is replaced with a fresh list before parsing, so each view
            // creation drops what an earlier one added; if parsing fails partway it holds only the
            // entries read before the failure.
            AppConfig.allGuides = new ArrayList<CategoryItem>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Every entry needs all six keys with "id" numeric; one bad entry throws
                // JSONException, which skips the adapter and header setup below.
                int id = obj.getInt("id");
                String category = obj.getString("name_category");
                String title = obj.getString("title");
                String image = obj.getString("image");
                String link = obj.getString("link");
                String description = obj.getString("description");

                // The same CategoryItem object goes into both lists, so this screen and
                // AppConfig.allGuides share instances.
                final CategoryItem guide = new CategoryItem(id, category, title, image, link, description);

                guides.add(guide);
                AppConfig.allGuides.add(guide);

            }

            RecyclerView.Adapter<RecyclerView.ViewHolder> guideAdapter;
            if (AppConfig.recentListViewMode.equals("big_with_native_ads")) {
                CachedNativeAdBigAdapter.BigBuilder builder = CachedNativeAdBigAdapter.BigBuilder.create(new PlainGuideAdapter(activity, guides));
                builder.params.adInterval = AppConfig.nativeAdInterval;
                builder.setCacheTag("RecentFragment");
                guideAdapter = new CachedNativeAdBigAdapter(builder.params);
            } else if (AppConfig.recentListViewMode.equals("small_with_native_ads")) {
                CachedNativeAdAdapter.Builder builder = CachedNativeAdAdapter.Builder.create(new GuideListAdapter(activity, guides));
                builder.params.adInterval = AppConfig.nativeAdInterval;
                builder.setCacheTag("RecentFragment");
                guideAdapter = new CachedNativeAdAdapter(builder.params);
            } else if (AppConfig.recentListViewMode.equals("small")) {
                guideAdapter = new GuideListAdapter(activity, guides);
            } else if (AppConfig.recentListViewMode.equals("big")) {
                guideAdapter = new PlainGuideAdapter(activity, guides);
            } else if (AppConfig.recentListViewMode.equals("grid")) {
                GridLayoutManager layoutManager2 = new GridLayoutManager(requireActivity(), 2);
                recyclerView.setLayoutManager(layoutManager2);
                guideAdapter = new SkipFirstGridAdapter(activity, guides);
            } else {
                // Any unrecognised mode, e.g. "list", gets the plain single-column adapter, the
                // same as "big".
                guideAdapter = new PlainGuideAdapter(activity, guides);
            }
            recyclerView.setAdapter(guideAdapter);


            // Guarded so an empty "Data" array leaves the header as the layout defines it instead
            // of throwing on get(0).
            if (!guides.isEmpty()) {
                // Picasso loads the image URL asynchronously into the header view; the null
                // callback means success or failure of the load is not observed.
                Picasso.get().load(guides.get(0).image).into(mainImage, null);
                mainDescription.setText(guides.get(0).description);
                mainTitle.setText(guides.get(0).title);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // guides is empty when the array was empty or the first entry failed to parse, and
                // a tap then shows no ad and opens nothing.
                if (guides.isEmpty()) return;

                // The details screen opens once the ad flow has finished
                AdHelper.show(activity, new AdHelper.AdCallback() {
                    @Override
                    public void onFinished() {
                        // requireContext needs the fragment still attached when the ad callback
                        // runs, or it throws IllegalStateException.
                        final Intent intent = new Intent(requireContext(), DetailsActivity.class);
                        // The first guide itself travels as the "guide" extra for DetailsActivity
                        // to read.
                        intent.putExtra("guide", guides.get(0));
                        startActivity(intent);
                    }
                });
            }
        });

        return mainView;
    }


}
