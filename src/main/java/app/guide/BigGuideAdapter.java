/*
 * Shows guide items as large cards in a RecyclerView. onCreateViewHolder inflates item_guide_big,
 * BigGuideViewHolder looks up the title, description, image and container views, and
 * onBindViewHolder fills them from the CategoryItem at the same position. A tap on a card hands
 * AdHelper.show a callback that starts DetailsActivity with that item, so the context given to the
 * constructor must be an Activity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;
import com.alnorio.andisearchaiappworkflow.ui.DetailsActivity;

import java.util.ArrayList;

import app.ads.AdHelper;
import com.squareup.picasso.Picasso;
import model.CategoryItem;

public final class BigGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public boolean hideDescription;
    /**
     * Kept by reference, not copied: changes the caller makes to this list show up here once the
     * adapter is notified.
     */
    public ArrayList<CategoryItem> guides;

    public BigGuideAdapter(Context context, ArrayList<CategoryItem> guides) {
        this.context = context;
        this.guides = guides;
        this.hideDescription = false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        final CategoryItem item = this.guides.get(position);
        BigGuideViewHolder holder = (BigGuideViewHolder) viewHolder;
        holder.titleView.setText(item.title);
        holder.descView.setText(item.description);
        // The flag is read on every bind, so setting it affects only rows bound after the change.
        if (this.hideDescription) {
            holder.descView.setVisibility(View.GONE);
        }

        // Picasso loads item.image into the image view with no completion callback.
        Picasso.get().load(item.image).into(holder.imageView, null);
        holder.container.setOnClickListener(view -> {
            // The context is cast to Activity on each tap, and DetailsActivity starts only from
            // inside the callback handed to AdHelper.show.
            AdHelper.show((Activity) this.context, () -> {
                Intent intent = new Intent(this.context, DetailsActivity.class);
                intent.putExtra("guide", item);
                this.context.startActivity(intent);
            });
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.guides == null ? 0 : this.guides.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_big, parent, false);
        return new BigGuideViewHolder(view);
    }

    public final class BigGuideViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView imageView;
        public LinearLayout container;

        public BigGuideViewHolder(@NonNull View view) {
            super(view);
            titleView = itemView.findViewById(R.id.judul);
            descView = itemView.findViewById(R.id.desc);
            imageView = itemView.findViewById(R.id.img);
            container = itemView.findViewById(R.id.layGuide);
        }
    }
}
