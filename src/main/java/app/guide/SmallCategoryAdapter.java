/*
 * Shows the same category list as CategoryAdapter, but inflates each row from item_category_small
 * by overriding itemLayout.
 */
package app.guide;

import android.content.Context;

import com.alnorio.andisearchaiappworkflow.R;

import java.util.ArrayList;

import model.Category;

/**
 * Category list with small rows.
 */
public final class SmallCategoryAdapter extends CategoryAdapter {
    public SmallCategoryAdapter(Context context, ArrayList<Category> categories) {
        super(context, categories);
    }

    @Override
    public int itemLayout() {
        return R.layout.item_category_small;
    }
}
