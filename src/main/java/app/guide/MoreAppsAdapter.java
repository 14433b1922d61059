/*
 * Shows a list of other apps as cards with a title and image. Tapping a card opens the app's url
 * with an ACTION_VIEW intent through the stored context. onCreateViewHolder inflates item_more,
 * MoreAppsViewHolder finds the views, and onBindViewHolder fills them from moreItems.
 */
package app.guide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;

import java.util.List;

import com.squareup.picasso.Picasso;
import model.MoreApp;

public final class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is static, so all instances share it: each new adapter replaces the list for any
     * adapter already attached.
     */
    public static List<MoreApp> moreItems;

    public Context context;

    public MoreAppsAdapter(Context context, List<MoreApp> list) {
        moreItems = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes MoreAppsViewHolder, so this check always passes here.
        if (holder instanceof MoreAppsViewHolder) {
            final MoreApp item = moreItems.get(position);
            MoreAppsViewHolder moreHolder = (MoreAppsViewHolder) holder;
            moreHolder.titleView.setText(item.title);
            Picasso.get().load(item.imageUrl).into(moreHolder.imageView, null);
            moreHolder.cardView.setOnClickListener(v -> {
                // Uses the stored context with no Activity cast and does not go through AdHelper.
                this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
            });
        }

    }

    @Override
    public int getItemCount() {
        // The constructor must have set a non-null list, since the count is read straight from it.
        return moreItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more, parent, false);
        return new MoreAppsViewHolder(view);
    }

    public final class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public CardView cardView;

        public MoreAppsViewHolder(@NonNull View view) {
            super(view);
            this.titleView = view.findViewById(R.id.txtMore);
            this.imageView = view.findViewById(R.id.imgMore);
            this.cardView = view.findViewById(R.id.cd_more);
        }
    }
}
