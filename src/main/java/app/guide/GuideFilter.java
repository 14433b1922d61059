package app.guide;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;

import model.CategoryItem;

/**
 * Filters a GuideListAdapter in place by writing its filteredGuides field.
 */
public final class GuideFilter extends Filter {
    public final GuideListAdapter adapter;

    public GuideFilter(GuideListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        // The query is lowercased as the fields are, so case does not matter.
        String query = constraint.toString().toLowerCase();
        ArrayList<CategoryItem> result;
        if (query.isEmpty()) {
            result = this.adapter.originalGuides;
        } else {
            ArrayList<CategoryItem> matches = new ArrayList<>();
            // Each query searches the full list, so a shorter query brings back wider matches.
            Iterator<CategoryItem> iterator = this.adapter.originalGuides.iterator();

            while (iterator.hasNext()) {
                CategoryItem guide = iterator.next();
                // A null title, description or category throws here, since each one is lowercased
                // with no check.
                if (guide.title.toLowerCase().contains(query) || guide.description.toLowerCase().contains(query) || guide.category.toLowerCase().contains(query)) {
                    matches.add(guide);
                }
            }

            result = matches;
        }

        // The adapter's list is left alone here, on the filtering thread, until publishResults.
        Filter.FilterResults results = new Filter.FilterResults();
        results.values = result;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Sets the new list on the UI thread before the full refresh.
        this.adapter.filteredGuides = (ArrayList<CategoryItem>) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
