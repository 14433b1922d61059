/*
 * Lists guides as rows with title, category, description and image, and supports live text
 * filtering. The adapter keeps two lists: originalGuides is the full set and filteredGuides holds
 * the rows actually shown. GuideFilter searches the first, replaces the second and triggers a full
 * refresh. onBindViewHolder reads filteredGuides and may hide row 0 according to
 * MainActivity.showFirstItem. Tapping a row passes AdHelper.show a callback that opens
 * DetailsActivity with that item.
 */
package app.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;
import com.alnorio.andisearchaiappworkflow.ui.DetailsActivity;
import com.alnorio.andisearchaiappworkflow.ui.MainActivity;

import java.util.ArrayList;

import app.ads.AdHelper;
import com.squareup.picasso.Picasso;
import model.CategoryItem;

public final class GuideListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The full, unfiltered set. Every filter pass searches it, and an empty query puts this same
     * list object back as filteredGuides.
     */
    public final ArrayList<CategoryItem> originalGuides;
    /**
     * Starts as the same list object as originalGuides and is replaced by
     * GuideFilter.publishResults; all positions index into it.
     */
    public ArrayList<CategoryItem> filteredGuides;
    public Context context;

    public GuideListAdapter(Context context, ArrayList<CategoryItem> guides) {
        this.originalGuides = guides;
        this.context = context;
        this.filteredGuides = guides;
    }

    /** SearchActivity's live filter. */
    public Filter getFilter() {
        // Returns a new GuideFilter on each call. It holds this adapter and writes filteredGuides
        // on the UI thread.
        return new GuideFilter(this);
    }

    @Override
    public int getItemCount() {
        return this.filteredGuides == null ? 0 : this.filteredGuides.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
        return new GuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // Reads filteredGuides, not originalGuides, so positions follow the current search.
        final CategoryItem item = this.filteredGuides.get(position);
        GuideViewHolder holder = (GuideViewHolder) viewHolder;
        // A recycled holder may come from a hidden first row: every row starts visible.
        holder.titleView.setVisibility(View.VISIBLE);
        holder.categoryView.setVisibility(View.VISIBLE);
        holder.descView.setVisibility(View.VISIBLE);
        holder.container.setVisibility(View.VISIBLE);
        // The first row is shown only when the flag is "1".
        if (MainActivity.showFirstItem.equals("1")) {
            if (position == 0) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.categoryView.setVisibility(View.VISIBLE);
                holder.descView.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.VISIBLE);
            }
        } else {
            // Position 0 is the first row of filteredGuides, so after a search it is the first
            // match that gets hidden. For example, with three matches and the flag not "1", only
            // the second and third matches stay visible.
            if (position == 0) {
                holder.titleView.setVisibility(View.GONE);
                holder.categoryView.setVisibility(View.GONE);
                holder.descView.setVisibility(View.GONE);
                holder.container.setVisibility(View.GONE);
            }
        }

        holder.titleView.setText(item.title);
        holder.categoryView.setText(item.category);
        holder.descView.setText(item.description);
        Picasso.get().load(item.image).into(holder.imageView, null);
        // DetailsActivity opens only from the AdHelper.show callback, and the context is cast to
        // Activity on each tap, so it must be one.
        holder.container.setOnClickListener(view -> {
            AdHelper.show((Activity) this.context, () -> {
                Intent intent = new Intent(this.context, DetailsActivity.class);
                intent.putExtra("guide", item);
                this.context.startActivity(intent);
            });
        });
    }


    public final class GuideViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView imageView;
        public TextView categoryView;
        public LinearLayout container;

        public GuideViewHolder(@NonNull View view) {
            super(view);
            this.titleView = view.findViewById(R.id.txtTitle);
            this.descView = view.findViewById(R.id.txtDescription);
            this.imageView = view.findViewById(R.id.imgGuide);
            this.categoryView = view.findViewById(R.id.txtCategory);
            this.container = view.findViewById(R.id.layGuide);
        }
    }
}
