/*
 * Shows guides in the same large card layout and view ids as BigGuideAdapter, with a title,
 * description and image per row, and may hide row 0 according to MainActivity.showFirstItem.
 * onCreateViewHolder inflates item_guide_big and PlainGuideViewHolder finds the views.
 * onBindViewHolder first resets every view to visible, then hides the first row when the flag is
 * not "1", then fills in the item. Tapping a row hands AdHelper.show a callback that opens
 * DetailsActivity with the item.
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
import com.alnorio.andisearchaiappworkflow.ui.MainActivity;

import java.util.ArrayList;

import app.ads.AdHelper;
import com.squareup.picasso.Picasso;
import model.CategoryItem;

public final class PlainGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<CategoryItem> guides;

    /**
     * Takes an Activity, which matches the cast made on every tap. The list is kept by reference,
     * not copied.
     */
    public PlainGuideAdapter(Activity context, ArrayList<CategoryItem> guides) {
        this.context = context;
        this.guides = guides;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        final CategoryItem item = this.guides.get(position);
        PlainGuideViewHolder holder = (PlainGuideViewHolder) viewHolder;
        // A recycled holder may come from a hidden first row: every row starts visible.
        holder.titleView.setVisibility(View.VISIBLE);
        holder.descView.setVisibility(View.VISIBLE);
        holder.imageView.setVisibility(View.VISIBLE);
        holder.container.setVisibility(View.VISIBLE);
        // The first row is shown only when the flag is "1".
        if (MainActivity.showFirstItem.equals("1")) {
            if (position == 0) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.descView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.VISIBLE);
            }
        } else {
            // Any flag value other than "1", such as "0", hides the four views of row 0 with GONE.
            // The flag is compared with equals, so it must be non-null.
            if (position == 0) {
                holder.titleView.setVisibility(View.GONE);
                holder.descView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
                holder.container.setVisibility(View.GONE);
            }
        }

        // Text, image and click are still set on a hidden first row, so showing it again needs
        // only the visibility reset above.
        holder.titleView.setText(item.title);
        holder.descView.setText(item.description);
        Picasso.get().load(item.image).into(holder.imageView, null);
        // DetailsActivity starts only from the callback given to AdHelper.show.
        holder.container.setOnClickListener(view -> {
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
        return new PlainGuideViewHolder(view);
    }

    public final class PlainGuideViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView imageView;
        public LinearLayout container;

        public PlainGuideViewHolder(@NonNull View view) {
            super(view);
            this.titleView = view.findViewById(R.id.judul);
            this.descView = view.findViewById(R.id.desc);
            this.imageView = view.findViewById(R.id.img);
            this.container = view.findViewById(R.id.layGuide);
        }
    }
}
