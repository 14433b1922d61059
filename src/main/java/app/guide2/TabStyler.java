package app.guide2;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alnorio.andisearchaiappworkflow.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import u1.k_2;
import u1.o_2;
import u1.p;

/**
 * Restyles every tab when a page is selected. The selected tab shows a tinted background, its
 * title and a colored icon; the others show only an icon in unselectedColor.
 */
public final class TabStyler extends ViewPager.l_2 {

    /**
     * titles, icons and colors are parallel lists indexed by tab position. addTab must be called
     * once per tab, in tab order, before the first selection.
     */
    public final ArrayList colors;

    public final ArrayList icons;

    public final ArrayList titles;

    public TabLayout tabLayout;

    public int unselectedColor;

    public TabStyler(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        this.titles = new ArrayList();
        this.icons = new ArrayList();
        this.colors = new ArrayList();
        // ARGB int 0xFF000000, which is opaque black.
        this.unselectedColor = -16777216;
    }

    public final void addTab(String title, int iconRes, int colorRes) {
        this.titles.add(title);
        this.icons.add(Integer.valueOf(iconRes));
        this.colors.add(Integer.valueOf(colorRes));
    }

    public final void applySelection(int position) {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            p transitionSet = new p();
            u1.d_2 fadeIn = new u1.d_2();
            fadeIn.C = 1;
            u1.d_2 fadeOut = new u1.d_2();
            fadeOut.C = 2;
            fadeIn.h = 500L;
            transitionSet.I(fadeIn);
            fadeOut.h = 150L;
            transitionSet.I(fadeOut);
            k_2 boundsTransition = new u1.b_2();
            boundsTransition.h = 300L;
            transitionSet.I(boundsTransition);
            k_2 colorTransition = new TextColorTransition();
            colorTransition.h = 100L;
            transitionSet.I(colorTransition);
            transitionSet.J(0);
            // Stays ahead of the loop, so every view change below happens after the transition set
            // has been passed in.
            o_2.a(tabLayout, transitionSet);
            for (int index = 0; index < this.tabLayout.getTabCount(); index++) {
                boolean selected = index == position;
                TabLayout.g_2 tab = this.tabLayout.g(index);
                View view = tab.e;
                // The custom view is inflated only on first use and stored on the tab; later calls
                // reuse it.
                View tabView = view != null ? view : LayoutInflater.from(this.tabLayout.getContext()).inflate(R.layout.custom_tab, null);
                if (tab.e == null) {
                    tab.e = tabView;
                    TabLayout.i_2 tabItemView = tab.h;
                    if (tabItemView != null) {
                        tabItemView.e();
                    }
                }
                ImageView imageView = (ImageView) tabView.findViewById(R.id.bg);
                // 0 is VISIBLE and 4 is INVISIBLE, so the background keeps its space. The text
                // below uses 8, GONE, and frees it.
                imageView.setVisibility(selected ? 0 : 4);
                TextView textView = (TextView) tabView.findViewById(R.id.tabTextView);
                // Color entries go through d0.a_2.b first, while unselectedColor is applied as it
                // is.
                textView.setTextColor(selected ? d0.a_2.b(this.tabLayout.getContext(), ((Integer) this.colors.get(index)).intValue()) : this.unselectedColor);
                textView.setVisibility(selected ? 0 : 8);
                ImageView iconView = (ImageView) tabView.findViewById(R.id.tabImageView);
                iconView.setImageResource(((Integer) this.icons.get(index)).intValue());
                iconView.setColorFilter(selected ? d0.a_2.b(this.tabLayout.getContext(), ((Integer) this.colors.get(index)).intValue()) : this.unselectedColor, PorterDuff.Mode.SRC_ATOP);
                if (selected) {
                    imageView.setColorFilter(d0.a_2.b(this.tabLayout.getContext(), ((Integer) this.colors.get(index)).intValue()), PorterDuff.Mode.SRC_ATOP);
                    imageView.setAlpha(0.2f);
                    // Title text is set only on the selected tab, so hidden tabs keep whatever
                    // text they had.
                    textView.setText((CharSequence) this.titles.get(index));
                }
                // Assumes the TabLayout's first child is a LinearLayout holding one child per tab.
                LinearLayout linearLayout = (LinearLayout) ((LinearLayout) this.tabLayout.getChildAt(0)).getChildAt(index);
                linearLayout.setBackground(null);
                linearLayout.setClipChildren(false);
                linearLayout.setClipToPadding(false);
                linearLayout.setPaddingRelative(0, 0, 0, 0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                // The selected tab gets weight 1.0 against 0.9 for the others, so it takes a
                // slightly larger share of the row.
                layoutParams.weight = index == position ? 1.0f : 0.9f;
                linearLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * position is used directly as a tab index, so pages and tabs must match one to one.
     */
    @Override
    public final void b(int position) {
        applySelection(position);
    }
}
