/*
 * Shows every guide but the first as grid cards with title, description and image. The constructor
 * builds its own list without item 0, and onCreateViewHolder always inflates item_guide_grid.
 * SkipFirstGridViewHolder finds the views, and onBindViewHolder fills them for the position.
 * Tapping a card hands AdHelper.show a callback that opens DetailsActivity with that item.
 */
package app.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;
import com.alnorio.andisearchaiappworkflow.ui.DetailsActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.AdHelper;
import com.squareup.picasso.Picasso;
import model.CategoryItem;

public final class SkipFirstGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<CategoryItem> guides;

    public SkipFirstGridAdapter(Activity context, ArrayList<CategoryItem> guides) {
        this.context = context;
        // A fresh list is built, so the caller's list is not changed and later changes to it are
        // not seen here.
        this.guides = new ArrayList<>();
        int index = 0;

        // Every guide except the first one.
        for (Iterator<CategoryItem> iterator = guides.iterator(); iterator.hasNext(); ++index) {
            CategoryItem guide = iterator.next();
            // index counts from 0 for each element read. For example, five guides give four rows,
            // and position 0 here shows the caller's guide at index 1; an empty or one-item list
            // gives no rows.
            if (index != 0) {
                this.guides.add(guide);
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // Positions are shifted by one against the caller's list, so adapter position p is the
        // caller's index p + 1.
        final CategoryItem item = this.guides.get(position);
        SkipFirstGridViewHolder holder = (SkipFirstGridViewHolder) viewHolder;
        holder.titleView.setText(item.title);
        holder.descView.setText(item.description);
        Picasso.get().load(item.image).into(holder.imageView, null);
        holder.cardView.setOnClickListener(view -> {
            // The constructor accepts only an Activity, matching this cast on each tap.
            AdHelper.show((Activity) this.context, () -> {
                Intent intent = new Intent(this.context, DetailsActivity.class);
                intent.putExtra("guide", item);
                this.context.startActivity(intent);
            });
        });
    }

    @Override
    public int getItemCount() {
        return this.guides == null ? 0 : this.guides.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_grid, parent, false);
        return new SkipFirstGridViewHolder(view);
    }

    public final class SkipFirstGridViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView imageView;
        public CardView cardView;

        public SkipFirstGridViewHolder(@NonNull View view) {
            super(view);
            this.titleView = view.findViewById(R.id.txtGridJudul);
            this.descView = view.findViewById(R.id.txtGridDesc);
            this.imageView = view.findViewById(R.id.imgGuideGrid);
            this.cardView = view.findViewById(R.id.layGridGuide);
        }
    }
}
