/*
 * Binds categories into rows showing a name and an image. A tap stores the category name in the
 * static selectedCategory, sets MainActivity.showFirstItem to "1" and starts CategoryActivity.
 * Subclasses change only the inflated layout through itemLayout.
 */
package app.guide;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.andisearchaiappworkflow.R;
import com.alnorio.andisearchaiappworkflow.ui.CategoryActivity;
import com.alnorio.andisearchaiappworkflow.ui.MainActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import model.Category;

/**
 * Category grid. The last built list is kept in categories, and the category chosen last in
 * selectedCategory, which CategoryActivity and SearchActivity list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ArrayList<Category> categories;
    public static String selectedCategory;

    public Context context;
    public ArrayList<Category> items;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.items = categories;
        // Each construction overwrites the static list, so the adapter built last decides what
        // categories holds.
        CategoryAdapter.categories = categories;
    }

    /**
     * Called by onCreateViewHolder for each new holder; overriding this is how BigCategoryAdapter
     * switches to big cards.
     */
    public int itemLayout() {
        return R.layout.item_category_grid;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout(), parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final Category category = this.items.get(position);
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        holder.nameView.setText(category.name);
        // Picasso loads the image asynchronously into the holder's ImageView; no completion
        // callback is passed.
        Picasso.get().load(category.image).into(holder.imageView, null);
        // The listener is set again on every bind and captures this position's category, so a
        // recycled row never opens the category it showed before.
        holder.itemView.setOnClickListener(view -> {
            selectedCategory = category.name;
            MainActivity.showFirstItem = "1";
            this.context.startActivity(new Intent(this.context, CategoryActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return this.items == null ? 0 : this.items.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;

        public CategoryViewHolder(@NonNull View view) {
            super(view);
            // The views are looked up once per holder and then reused on every bind.
            this.nameView = view.findViewById(R.id.txtCategoryName);
            this.imageView = view.findViewById(R.id.imgCategory);
        }
    }
}
