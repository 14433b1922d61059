/*
 * Shows guide items as grid cards with title, description and image, drawn from the adapter's own
 * copy of the list passed in. onCreateViewHolder picks one of two grid layouts by hideDescription,
 * GridGuideViewHolder finds the views by id, and onBindViewHolder fills them for the item at that
 * position. Tapping a card hands AdHelper.show a callback that starts DetailsActivity with the
 * item, so the context must be an Activity.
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

public final class GuideGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<CategoryItem> guides;
    public boolean hideDescription;

    public GuideGridAdapter(Context context, ArrayList<CategoryItem> list) {
        this.context = context;
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // this adapter; a null list throws on iterator().
        this.guides = new ArrayList<>();
        Iterator<CategoryItem> iterator = list.iterator();

        while (iterator.hasNext()) {
            CategoryItem guide = iterator.next();
            this.guides.add(guide);
        }

        // The flag is read only in onCreateViewHolder, so it must be set before holders are
        // created; holders made earlier keep their layout.
        this.hideDescription = false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        final CategoryItem item = this.guides.get(position);
        GridGuideViewHolder holder = (GridGuideViewHolder) viewHolder;
        holder.titleView.setText(item.title);
        holder.descView.setText(item.description);
        Picasso.get().load(item.image).into(holder.imageView, null);
        // The tap goes through AdHelper.show, and DetailsActivity starts only when that callback
        // runs.
        holder.cardView.setOnClickListener(view -> {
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
        View view;
        // Both layouts feed the same holder and every bind sets descView's text, so each layout
        // needs all four ids it looks up, including txtGridDesc.
        if (this.hideDescription) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_grid_no_short_desc, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_grid, parent, false);
        }


        return new GridGuideViewHolder(view);
    }

    public final class GridGuideViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView imageView;
        public CardView cardView;

        public GridGuideViewHolder(@NonNull View view) {
            super(view);
            this.titleView = view.findViewById(R.id.txtGridJudul);
            this.descView = view.findViewById(R.id.txtGridDesc);
            this.imageView = view.findViewById(R.id.imgGuideGrid);
            this.cardView = view.findViewById(R.id.layGridGuide);
        }
    }
}
