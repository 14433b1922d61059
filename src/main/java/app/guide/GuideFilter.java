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
        // The query is matched as given, while the fields are lowercased, so an uppercase letter
        // in the query never matches.
        String query = constraint.toString();
        ArrayList<CategoryItem> result;
        if (query.isEmpty()) {
            result = this.adapter.originalGuides;
        } else {
            ArrayList<CategoryItem> matches = new ArrayList<>();
            // The search goes over the current filtered list, not the original, so typing narrows
            // step by step; a shorter query needs the empty query to reset to the full list.
            Iterator<CategoryItem> iterator = this.adapter.filteredGuides.iterator();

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

        // Assigned from the filtering thread as well as in publishResults, so the adapter can see
        // the new list before it is notified.
        this.adapter.filteredGuides = result;
        Filter.FilterResults results = new Filter.FilterResults();
        results.values = this.adapter.filteredGuides;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Sets the same list again on the UI thread before the full refresh.
        this.adapter.filteredGuides = (ArrayList) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
