/*
 * Lists other apps in a three-column grid: onCreateView reads the "More" array of the settings
 * JSON from TagUtils.settingsJson, turns each entry into a MoreApp of title, image URL and link,
 * and hands the list to MoreAppsAdapter. There is no mode switch and no ad wrapping.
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

import app.ads5.TagUtils;

import app.guide.MoreAppsAdapter;

import java.util.ArrayList;

import model.MoreApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends Fragment {

    public ArrayList<MoreApp> items;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the category screen's layout, which supplies the recguide RecyclerView.
        View mainView = inflater.inflate(R.layout.fragment_category, container, false);

        requireActivity();

        recyclerView = mainView.findViewById(R.id.recguide);

        recyclerView.setHasFixedSize(true);

        // Three columns per row, so seven apps fill two full rows and one cell of a third.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);

        items = new ArrayList<>();
        requireActivity();

        // Each entry must carry "id" as a number plus "title", "image" and "link"; a missing key
        // throws JSONException, ends the loop and leaves the grid with no adapter.
        try {
            JSONObject json = new JSONObject(TagUtils.settingsJson);
            JSONArray jsonArray = json.getJSONArray("More");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                int id = obj.getInt("id");
                String title = obj.getString("title");
                String imageUrl = obj.getString("image");
                String link = obj.getString("link");

                final MoreApp moreApp = new MoreApp(title, imageUrl, link);

                items.add(moreApp);
            }

            MoreAppsAdapter adapter = new MoreAppsAdapter(requireContext(), items);

            recyclerView.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mainView;
    }

}
