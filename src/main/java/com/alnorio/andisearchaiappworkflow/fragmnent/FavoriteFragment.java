/*
 * Shows the saved favourite guides: onCreateView loads a list of CategoryItem from FavoriteStore
 * using the host activity, then wraps it in an adapter chosen by AppConfig.favoriteListViewMode.
 * The ad modes wrap a small or big guide adapter in a caching native-ad adapter tagged
 * "FavoriteFragment", "grid" switches to two columns, and any other mode uses the big one-column
 * adapter. The list is reloaded from the store each time the view is created.
 */
package com.alnorio.andisearchaiappworkflow.fragmnent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;

import app.guide2.AppConfig;
import app.guide2.FavoriteStore;

import app.guide.BigGuideAdapter;
import app.guide.GuideGridAdapter;
import app.guide.SkipFirstGridAdapter;
import app.guide.SmallGuideAdapter;

import java.util.ArrayList;

import model.CategoryItem;

import nativeads.CachedNativeAdAdapter;
import nativeads.CachedNativeAdBigAdapter;

public class FavoriteFragment extends Fragment {

    /**
     * Host activity, assigned in both onCreate and onCreateView; it is the context for the store
     * and for every adapter.
     */
    public FragmentActivity activity;
    public ArrayList<CategoryItem> favorites;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_favorite, container, false);
        activity = requireActivity();
        // Favorites come from the store rather than from the settings JSON, so this screen has no
        // parse step and no JSONException path.
        favorites = FavoriteStore.loadFavorites(activity);
        // Nothing saved yet reads as null: show an empty list.
        if (favorites == null) favorites = new ArrayList<>();

        recyclerView = mainView.findViewById(R.id.recguide);

        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        recyclerView.setLayoutManager(layoutManager);

        // Unlike the category screen, only "grid" switches to two columns; every other mode keeps
        // the single-column layout.
        RecyclerView.Adapter<RecyclerView.ViewHolder> guideAdapter;
        if (AppConfig.favoriteListViewMode.equals("big_with_native_ads")) {
            CachedNativeAdBigAdapter.BigBuilder builder = CachedNativeAdBigAdapter.BigBuilder.create(new BigGuideAdapter(activity, favorites));
            // The ad interval is the same AppConfig value the other list screens read.
            builder.params.adInterval = AppConfig.nativeAdInterval;
            builder.setCacheTag("FavoriteFragment");
            guideAdapter = new CachedNativeAdBigAdapter(builder.params);
        } else if (AppConfig.favoriteListViewMode.equals("small_with_native_ads")) {
            CachedNativeAdAdapter.Builder builder = CachedNativeAdAdapter.Builder.create(new SmallGuideAdapter(activity, favorites));
            builder.params.adInterval = AppConfig.nativeAdInterval;
            builder.setCacheTag("FavoriteFragment");
            guideAdapter = new CachedNativeAdAdapter(builder.params);
        } else if (AppConfig.favoriteListViewMode.equals("small")) {
            guideAdapter = new SmallGuideAdapter(activity, favorites);
        } else if (AppConfig.favoriteListViewMode.equals("big")) {
            guideAdapter = new BigGuideAdapter(activity, favorites);
        } else if (AppConfig.favoriteListViewMode.equals("grid")) {
            GridLayoutManager layoutManager2 = new GridLayoutManager(requireActivity(), 2);
            recyclerView.setLayoutManager(layoutManager2);
            guideAdapter = new GuideGridAdapter(activity, favorites);
        } else {
            guideAdapter = new BigGuideAdapter(activity, favorites);
        }
        recyclerView.setAdapter(guideAdapter);

        return mainView;
    }
}
