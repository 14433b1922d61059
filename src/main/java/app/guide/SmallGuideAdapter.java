/*
 * Binds a list of CategoryItem guides to RecyclerView rows. onCreateViewHolder inflates
 * item_guide, and SmallGuideViewHolder looks up its views once. onBindViewHolder then fills the
 * title, category, description and Picasso-loaded image for the given position. Tapping a row goes
 * through AdHelper.show first, and only its callback opens DetailsActivity with the guide in the
 * "guide" extra. hideDescription starts false, and callers may set it so later binds collapse the
 * description.
 */
package app.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;
import com.alnorio.andisearchaiappworkflow.ui.DetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.ads.AdHelper;
import model.CategoryItem;

/**
 * Guides in small rows (item_guide): the small twin of BigGuideAdapter. A null list shows nothing.
 */
public final class SmallGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public boolean hideDescription;
    public ArrayList<CategoryItem> guides;

    public SmallGuideAdapter(Context context, ArrayList<CategoryItem> guides) {
        this.context = context;
        this.guides = guides;
        this.hideDescription = false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Because getItemCount returns 0 for a null list, this line is never reached with guides
        // null.
        final CategoryItem item = this.guides.get(position);
        SmallGuideViewHolder holder = (SmallGuideViewHolder) viewHolder;
        holder.titleView.setText(item.title);
        holder.categoryView.setText(item.category);
        holder.descView.setText(item.description);
        // Visibility is set on every bind, because a recycled holder would otherwise keep the
        // previous row's setting; GONE also removes the space the text takes.
        holder.descView.setVisibility(this.hideDescription ? View.GONE : View.VISIBLE);
        Picasso.get().load(item.image).into(holder.imageView, null);
        holder.container.setOnClickListener(view -> {
            // The cast requires the adapter's context to be an Activity, otherwise a tap throws
            // ClassCastException.
            AdHelper.show((Activity) this.context, () -> {
                Intent intent = new Intent(this.context, DetailsActivity.class);
                // The item captured at bind time is the one sent, so each tap opens the guide
                // shown in that row.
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
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
        return new SmallGuideViewHolder(view);
    }

    public static final class SmallGuideViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public TextView categoryView;
        public ImageView imageView;
        public LinearLayout container;

        public SmallGuideViewHolder(@NonNull View view) {
            super(view);
            this.titleView = view.findViewById(R.id.txtTitle);
            this.descView = view.findViewById(R.id.txtDescription);
            this.categoryView = view.findViewById(R.id.txtCategory);
            this.imageView = view.findViewById(R.id.imgGuide);
            this.container = view.findViewById(R.id.layGuide);
        }
    }
}
